// Stand-in for the pay SDK's Single.subscribeOn under another name: ScheduledSingle in mode 0 (outside code).
package unnamed;

import java.util.concurrent.Executor;

public final class SubscribeOnSingle extends ScheduledSingle {
    public SubscribeOnSingle(ReactiveSingle source, Executor scheduler) {
        super(source, scheduler, 0);
    }
}
