// Stand-in for the pay SDK's adapters from a check or a binding to its callback flow (outside code).
package unnamed;

public final class CallbackAdapter implements Continuation {
    // Kinds 0 and 2 hand on a result, 1 and 3 an error.
    public final ConnectionCallback callback;
    public final int kind;

    public CallbackAdapter(ConnectionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1 || kind == 3) {
            callback.onError((Throwable) value);
        } else {
            callback.onResult(value);
        }
        return SuspendedValue.INSTANCE;
    }
}
