// Stand-in for the pay SDK's success lambda of a subscription: hands the value to its callback (outside code).
package unnamed;

public final class SuccessHandler implements Continuation {
    public final Continuation callback;
    public final int kind;

    public SuccessHandler(Continuation callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        callback.invoke(value);
        return SuspendedValue.INSTANCE;
    }
}
