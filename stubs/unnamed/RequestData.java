// Stand-in for the pay SDK's request data: the network request a request handler sends (outside code).
package unnamed;

public final class RequestData {
    public final RequestType request;

    public RequestData(RequestType request) {
        this.request = request;
    }
}
