// Stand-in for the pay SDK's Single.subscribeOn as a static call (outside code).
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerUtils {
    public static ReactiveSingle runOn(Executor scheduler, ReactiveSingle source, Executor unused) {
        return new ScheduledSingle(source, scheduler, 0);
    }
}
