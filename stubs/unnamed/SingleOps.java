// Stand-in for the pay SDK's Single operators as static calls (outside code).
package unnamed;

import java.util.concurrent.Executor;

public final class SingleOps {
    public static ChainedSingle chain(ReactiveSingle source, Continuation function) {
        return new ChainedSingle(source, function, 0);
    }

    public static SingleChain zip(ReactiveSingle source, Continuation function) {
        return new SingleChain(source, function, 0);
    }

    public static ScheduledSingle subscribeOn(Executor scheduler, ReactiveSingle source, Executor unused) {
        return new ScheduledSingle(source, scheduler, 0);
    }
}
