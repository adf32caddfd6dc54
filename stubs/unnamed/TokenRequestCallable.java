// Stand-in for the pay SDK's Single.just: a callable that gives back the value it holds (outside code).
package unnamed;

import java.util.concurrent.Callable;

public final class TokenRequestCallable implements Callable {
    public final Object value;

    public TokenRequestCallable(Object value, int kind) {
        this.value = value;
    }

    @Override
    public Object call() {
        return value;
    }
}
