// Stand-in for Kotlin's synchronized lazy value the pay SDK holds its parts in (outside code).
package unnamed;

import java.util.function.Supplier;

public final class LazyValue {
    private Supplier initializer;
    private Object value;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
