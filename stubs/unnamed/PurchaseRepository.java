// Stand-in for the pay SDK's purchase repository (outside code).
package unnamed;

public final class PurchaseRepository {
    public final PurchaseRemoteDataSource remote;
    public final PurchaseMapper mapper;

    public PurchaseRepository(PurchaseRemoteDataSource remote, PurchaseMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }
}
