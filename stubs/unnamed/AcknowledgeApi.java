// Stand-in for the pay SDK's acknowledgement API, the network edge of acknowledgements (outside code).
package unnamed;

public final class AcknowledgeApi {
    public final RequestFactory requestFactory;

    public AcknowledgeApi(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
