// Stand-in for the pay SDK's two-step purchase cancel repository (outside code).
package unnamed;

public final class CancelPurchaseRepository {
    public final PurchaseActionDataSource dataSource;

    public CancelPurchaseRepository(PurchaseActionDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
