// Stand-in for the pay SDK's subscription purchase repository: its source, and the purchase last loaded for the sheet (outside code).
package unnamed;

public final class SubscriptionPurchaseRepository {
    public final SubscriptionPurchaseDataSource dataSource;
    public volatile PurchaseInfo purchase;

    public SubscriptionPurchaseRepository(SubscriptionPurchaseDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
