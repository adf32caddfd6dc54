// Stand-in for the pay SDK's product purchase repository: its source, and the purchase last loaded for the sheet (outside code).
package unnamed;

public final class ProductPurchaseRepository {
    public final ProductPurchaseDataSource dataSource;
    public volatile PurchaseInfo purchase;

    public ProductPurchaseRepository(ProductPurchaseDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
