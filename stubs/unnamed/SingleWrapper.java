// Stand-in for the pay SDK's Single wrappers: fromCallable, or a source observed or subscribed on a scheduler (outside code).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SingleWrapper extends ReactiveSingle {
    public final ReactiveSingle inner;

    public SingleWrapper(Callable callable) {
        this.inner = new CallableSingle(callable);
    }

    // Mode 0 hands the outcome over on the scheduler (observeOn); mode 1 subscribes on it (subscribeOn).
    public SingleWrapper(ReactiveSingle source, Executor scheduler, int mode) {
        this.inner = new ScheduledSingle(source, scheduler, mode == 0 ? 1 : 0);
    }

    @Override
    public void subscribe(SingleObserver observer) {
        inner.subscribe(observer);
    }
}
