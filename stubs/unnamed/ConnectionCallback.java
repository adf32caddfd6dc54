// Stand-in for the pay SDK's callback flow that the store checks and binding report to (outside code).
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionCallback {
    // Set once the first outcome is in; the pending action (the unbind) runs then, and only once.
    public final AtomicBoolean connected = new AtomicBoolean();
    public final AtomicReference<DeferredAction> pending = new AtomicReference<>();
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile Object result;
    public volatile Throwable error;

    public void onResult(Object value) {
        finish(value, null);
    }

    public void onError(Throwable error) {
        finish(null, error);
    }

    private void finish(Object value, Throwable failure) {
        if (connected.compareAndSet(false, true)) {
            result = value;
            error = failure;
            done.countDown();
            DeferredAction action = pending.getAndSet(null);
            if (action != null) {
                action.start();
            }
        }
    }
}
