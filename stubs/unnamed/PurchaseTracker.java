// Stand-in for the pay SDK's purchase tracker (outside code).
package unnamed;

public final class PurchaseTracker {
    public final StatusStore store;

    public PurchaseTracker(StatusStore store) {
        this.store = store;
    }
}
