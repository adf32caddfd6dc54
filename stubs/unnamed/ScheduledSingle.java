// Stand-in for the pay SDK's Single.subscribeOn / observeOn (outside code).
package unnamed;

import java.util.concurrent.Executor;

public class ScheduledSingle extends ReactiveSingle {
    // Mode 0 subscribes to the source on the scheduler (subscribeOn); mode 1 subscribes at once
    // and hands the outcome to the observer on the scheduler (observeOn).
    public final ReactiveSingle source;
    public final Executor scheduler;
    public final int mode;

    public ScheduledSingle(ReactiveSingle source, Executor scheduler, int mode) {
        this.source = source;
        this.scheduler = scheduler;
        this.mode = mode;
    }

    @Override
    public void subscribe(final SingleObserver observer) {
        if (mode == 0) {
            scheduler.execute(() -> source.subscribe(observer));
            return;
        }
        source.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                scheduler.execute(() -> observer.onSuccess(value));
            }

            @Override
            public void onError(Throwable error) {
                scheduler.execute(() -> observer.onError(error));
            }
        });
    }
}
