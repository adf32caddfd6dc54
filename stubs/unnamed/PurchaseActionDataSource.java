// Stand-in for the pay SDK's purchase action data source (outside code).
package unnamed;

public final class PurchaseActionDataSource {
    public final PurchaseActionApi api;

    public PurchaseActionDataSource(PurchaseActionApi api) {
        this.api = api;
    }
}
