// Stand-in for the reactive library's Observable: a subject's items, subscribed or observed on a scheduler (outside code).
package unnamed;

import java.util.concurrent.Executor;

public final class PayObservable {
    // Mode 0 is the subject itself; 1 subscribes to the source on the scheduler; 2 hands each item over on it.
    public final Object source;
    public final Executor scheduler;
    public final int mode;

    public PayObservable(Object source, Executor scheduler, int mode) {
        this.source = source;
        this.scheduler = scheduler;
        this.mode = mode;
    }

    public final void subscribe(CallbackObserver observer) {
        if (mode == 0) {
            ((PaySubject) source).observers.add(observer);
        } else if (mode == 1) {
            scheduler.execute(() -> ((PayObservable) source).subscribe(observer));
        } else {
            observer.scheduler = scheduler;
            ((PayObservable) source).subscribe(observer);
        }
    }
}
