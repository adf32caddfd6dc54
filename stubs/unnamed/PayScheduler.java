// Stand-in for the pay SDK's scheduler: runs work on the threads of the executor it holds (outside code).
package unnamed;

import java.util.concurrent.Executor;

public final class PayScheduler implements Executor {
    public final Executor executor;

    public PayScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
