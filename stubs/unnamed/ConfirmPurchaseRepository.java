// Stand-in for the pay SDK's two-step purchase confirm repository (outside code).
package unnamed;

public final class ConfirmPurchaseRepository {
    public final PurchaseActionDataSource dataSource;

    public ConfirmPurchaseRepository(PurchaseActionDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
