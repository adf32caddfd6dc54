// Stand-in for the pay SDK's purchase availability check as a callable (outside code).
package unnamed;

import java.util.concurrent.Callable;

public final class StatusRequest implements Callable {
    public final StatusSource source;
    public final int kind;

    public StatusRequest(StatusSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return source.check();
    }
}
