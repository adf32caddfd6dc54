// Stand-in for the pay SDK's acknowledgement remote data source (outside code).
package unnamed;

public final class AcknowledgeRemoteDataSource {
    public final AcknowledgeApi api;

    public AcknowledgeRemoteDataSource(AcknowledgeApi api) {
        this.api = api;
    }
}
