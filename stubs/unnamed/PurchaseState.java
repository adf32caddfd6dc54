// Stand-in for the pay SDK's state of the active purchase: its context and the purchase as last loaded (outside code).
package unnamed;

public final class PurchaseState {
    public final PurchaseContext context;
    public volatile Object purchase;

    public PurchaseState(PurchaseContext context) {
        this.context = context;
    }
}
