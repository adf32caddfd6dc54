// Stand-in for the pay SDK's purchase remote data source (outside code).
package unnamed;

public final class PurchaseRemoteDataSource {
    public final PurchaseApi api;

    public PurchaseRemoteDataSource(PurchaseApi api) {
        this.api = api;
    }
}
