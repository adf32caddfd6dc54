// Stand-in for the pay SDK's callback observer of a Single: after release() it tells nobody (outside code).
package unnamed;

public final class ResultObserver implements SingleObserver, Releasable {
    public final Continuation onSuccess;
    public final Continuation onFailure;
    private volatile boolean released;

    public ResultObserver(Continuation onSuccess, Continuation onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onSuccess(Object value) {
        if (!released) {
            onSuccess.invoke(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!released) {
            onFailure.invoke(error);
        }
    }

    @Override
    public void release() {
        released = true;
    }
}
