// Stand-in for the pay SDK task's listener pair: what a task tells on success and on failure (outside code).
package unnamed;

public final class CallbackEntry {
    public final Continuation successCallback;
    public final ErrorCallback errorCallback;

    public CallbackEntry(Continuation successCallback, ErrorCallback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }
}
