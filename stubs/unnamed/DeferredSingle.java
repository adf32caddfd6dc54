// Stand-in for the pay SDK's deferred Single: the same as CallableSingle (outside code).
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredSingle extends CallableSingle {
    public DeferredSingle(Callable callable) {
        super(callable);
    }
}
