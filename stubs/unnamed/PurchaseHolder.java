// Stand-in for the pay SDK's active purchase: its loading state and its payment flow (outside code).
package unnamed;

public final class PurchaseHolder {
    public final PurchaseState purchaseState;
    public final PaymentFlowHolder store;

    public PurchaseHolder(PurchaseState purchaseState, PaymentFlowHolder store) {
        this.purchaseState = purchaseState;
        this.store = store;
    }
}
