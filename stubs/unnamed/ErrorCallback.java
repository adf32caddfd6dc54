// Stand-in for the pay SDK's error callback: hands an error to the function it wraps (outside code).
package unnamed;

public final class ErrorCallback implements Continuation {
    public final Continuation target;
    public final int kind;

    public ErrorCallback(Continuation target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        target.invoke(error);
        return SuspendedValue.INSTANCE;
    }
}
