// Stand-in for the pay SDK's request factory at its network edge: each request goes to the PayBackend stand-in,
// never to a network address (outside code).
package unnamed;

public final class RequestFactory {
    // The request is answered when the Single is subscribed, on the subscribing thread.
    public ReactiveSingle createRequest(RequestType request) {
        return new CallableSingle(() -> PayBackend.answer(request));
    }
}
