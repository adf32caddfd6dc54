// Stand-in for the pay SDK's view model of the result web screen; PaymentActionHandler kind 28 is its handleWebError (outside code).
package unnamed;

public final class PaymentResultHandler extends BaseViewModel {
    public final StateHolder store;

    public PaymentResultHandler(StateHolder store) {
        this.store = store;
    }

    public final void save(Object session) {
        store.setState(session);
    }

    // The result page's success and close buttons; the screen reads both flags.
    public volatile boolean passed;
    public volatile boolean closed;

    public final void handleSuccessPassing() {
        passed = true;
    }

    public final void close() {
        closed = true;
    }
}
