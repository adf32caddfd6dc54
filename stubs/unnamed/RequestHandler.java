// Stand-in for the pay SDK's request handler: sends request data through its request factory and yields the answer's body (outside code).
package unnamed;

public final class RequestHandler {
    public final RequestFactory factory;

    public RequestHandler(RequestFactory factory) {
        this.factory = factory;
    }

    // An answer that is not "OK" ends the Single with its error.
    public static ReactiveSingle handle(RequestHandler handler, RequestData data) {
        return new ChainedSingle(handler.factory.createRequest(data.request), PurchaseResponseMapper::unwrap, 0);
    }
}
