// Stand-in for the pay SDK task's posted completion call (outside code).
package unnamed;

public final class ListenerDispatch implements Runnable {
    // Kind 5 carries an error, any other kind a value.
    public final CompletionListener listener;
    public final Object outcome;
    public final int kind;

    public ListenerDispatch(CompletionListener listener, Object outcome, int kind) {
        this.listener = listener;
        this.outcome = outcome;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            listener.onComplete(null, (Throwable) outcome);
        } else {
            listener.onComplete(outcome, null);
        }
    }
}
