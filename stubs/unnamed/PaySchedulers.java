// Stand-in for the pay SDK's schedulers (io, main, background), made on first use (outside code).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executors;

public final class PaySchedulers {
    public static final LazyValue holder = new LazyValue(PaySchedulers::new);

    // io work runs on daemon threads named "pay-io"; main posts to the main looper.
    public final PayScheduler io = new PayScheduler(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "pay-io");
        thread.setDaemon(true);
        return thread;
    }));
    public final PayScheduler main = new PayScheduler(runnable -> new Handler(Looper.getMainLooper()).post(runnable));

    private PaySchedulers() {
    }

    public static PayScheduler io() {
        return ((PaySchedulers) holder.getValue()).io;
    }

    public static PayScheduler main() {
        return ((PaySchedulers) holder.getValue()).main;
    }

    // Background work shares the io threads.
    public static PayScheduler background() {
        return io();
    }
}
