// Stand-in for Kotlin's Lambda base: a function object of a fixed arity whose body is invokeState (outside code).
package unnamed;

public abstract class ArityLambda implements Continuation {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    public abstract Object invokeState(Object input);

    @Override
    public final Object invoke(Object value) {
        return invokeState(value);
    }
}
