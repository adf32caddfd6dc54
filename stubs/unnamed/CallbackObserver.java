// Stand-in for the reactive library's callback observer: hands each outcome to its handler until released (outside code).
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackObserver implements SingleObserver, Releasable {
    public final Continuation onError;
    public final Continuation onSuccess;
    // Set by observeOn: outcomes are handed over on it.
    public volatile Executor scheduler;
    public volatile boolean released;

    public CallbackObserver(Continuation onError, Continuation onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onSuccess(Object value) {
        deliver(onSuccess, value);
    }

    @Override
    public final void onError(Throwable error) {
        deliver(onError, error);
    }

    private void deliver(Continuation handler, Object value) {
        Executor executor = scheduler;
        if (executor != null) {
            executor.execute(() -> run(handler, value));
        } else {
            run(handler, value);
        }
    }

    private void run(Continuation handler, Object value) {
        if (!released && handler != null) {
            handler.invoke(value);
        }
    }

    @Override
    public final void release() {
        released = true;
    }
}
