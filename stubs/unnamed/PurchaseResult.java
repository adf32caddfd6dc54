// Stand-in for the pay SDK's loaded purchase with its parameters, and whether its payment is still in progress (outside code).
package unnamed;

public final class PurchaseResult {
    public final PurchaseInfo purchaseInfo;
    public final PurchaseParams params;
    public final boolean inProgress;

    public PurchaseResult(PurchaseInfo purchaseInfo, PurchaseParams params, boolean inProgress) {
        this.purchaseInfo = purchaseInfo;
        this.params = params;
        this.inProgress = inProgress;
    }
}
