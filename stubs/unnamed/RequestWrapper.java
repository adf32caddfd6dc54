// Stand-in for the pay SDK's Single.just around a network request (outside code).
package unnamed;

public final class RequestWrapper extends ReactiveSingle {
    public final Object request;

    public RequestWrapper(Object request) {
        this.request = request;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        observer.onSuccess(request);
    }
}
