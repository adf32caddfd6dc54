// Stand-in for the pay SDK's deferred steps (outside code): 6 unbinds a store connection, 13 reads an action's token.
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredAction implements Callable {
    public final Object receiver;
    public final Object payload;
    public final int kind;

    public DeferredAction(Object receiver, Object payload, int kind) {
        this.receiver = receiver;
        this.payload = payload;
        this.kind = kind;
    }

    public void start() {
        call();
    }

    // Kind 13 gives the token kept for the id, or null when there is none yet.
    @Override
    public Object call() {
        if (kind == 13) {
            return ((TokenHolder) receiver).tokens.get((String) payload);
        }
        return new PaymentFlowContinuation(((ImagePickerPlugin) receiver).context, payload, 0).invoke(null);
    }
}
