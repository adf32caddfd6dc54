// Stand-in for Kotlin's Unit, the value a function object returns when it has no result (outside code).
package unnamed;

public final class SuspendedValue {
    public static final SuspendedValue INSTANCE = new SuspendedValue();

    private SuspendedValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
