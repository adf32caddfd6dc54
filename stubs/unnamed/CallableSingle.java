// Stand-in for the pay SDK's Single.fromCallable: the callable runs on each subscription, on the subscribing thread (outside code).
package unnamed;

import java.util.concurrent.Callable;

public class CallableSingle extends ReactiveSingle {
    public final Callable callable;

    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        Object value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            observer.onError(error);
            return;
        }
        observer.onSuccess(value);
    }
}
