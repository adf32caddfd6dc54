// Stand-in for the pay SDK task's posted call: hands one outcome to a callback (outside code).
package unnamed;

public final class ErrorDispatch implements Runnable {
    public final Continuation callback;
    public final Object outcome;
    public final int kind;

    public ErrorDispatch(Continuation callback, Object outcome, int kind) {
        this.callback = callback;
        this.outcome = outcome;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(outcome);
    }
}
