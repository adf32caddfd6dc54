// Stand-in for the pay SDK's purchase-state steps of a purchase load: kind 0 keeps the loaded purchase in the
// state as last loaded, kind 1 answers the state's purchase (outside code).
package unnamed;

public final class SingleRecover implements Continuation {
    public final PurchaseState state;
    public final int kind;

    public SingleRecover(PurchaseState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object purchase) {
        if (kind == 0) {
            state.purchase = purchase;
        }
        return state.purchase;
    }
}
