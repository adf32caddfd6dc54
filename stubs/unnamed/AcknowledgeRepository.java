// Stand-in for the pay SDK's acknowledgement repository (outside code).
package unnamed;

public final class AcknowledgeRepository {
    public final AcknowledgeRemoteDataSource remote;
    public final AckStateMapper mapper;

    public AcknowledgeRepository(AcknowledgeRemoteDataSource remote, AckStateMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }
}
