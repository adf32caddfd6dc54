// Stand-in for the reactive library's subscribeBy: subscribes the handlers and returns the releasable subscription (outside code).
package unnamed;

public final class ObservableSubscriber {
    // Bit 0 of mask: no error handler, so errors are dropped.
    public static CallbackObserver subscribe(PayObservable source, Continuation onError, Continuation onNext, int mask) {
        CallbackObserver observer = new CallbackObserver((mask & 1) != 0 ? null : onError, onNext);
        source.subscribe(observer);
        return observer;
    }
}
