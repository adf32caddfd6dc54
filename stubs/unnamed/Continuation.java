// Stand-in for Kotlin's Function1, the one-argument function type of the pay SDK's function objects (outside code).
package unnamed;

public interface Continuation {
    Object invoke(Object value);
}
