// Stand-in for the pay SDK's scheduler: runs work on the threads of the executor it holds (outside code).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class PayScheduler implements Executor {
    public final Executor executor;
    // Work handed over and not yet finished (the start waits for the io scheduler's).
    public final AtomicInteger unfinished = new AtomicInteger();

    public PayScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        unfinished.incrementAndGet();
        executor.execute(() -> {
            try {
                command.run();
            } finally {
                unfinished.decrementAndGet();
            }
        });
    }
}
