// Stand-in for the pay plug-in's task listeners that answer the Dart call (outside code).
package unnamed;

public final class ValueCallback implements Continuation {
    // Kind 0 answers a call with no result, kind 2 with the purchase it got; kinds 1 and 3 answer the error.
    public final EngineCallback callback;
    public final int kind;

    public ValueCallback(EngineCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1 || kind == 3) {
            callback.error((Throwable) value);
        } else {
            callback.success(kind == 2 ? ChannelCallback.toMessage(value) : null);
        }
        return SuspendedValue.INSTANCE;
    }
}
