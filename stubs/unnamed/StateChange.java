// Stand-in for the pay SDK's payment state change: the payment status, its info, and whether the payment closes by itself (outside code).
package unnamed;

public final class StateChange {
    public final PaymentStatus status;
    public final PurchaseInfo info;
    public final boolean autoClosePayment;

    public StateChange(PaymentStatus status, PurchaseInfo info, boolean autoClosePayment) {
        this.status = status;
        this.info = info;
        this.autoClosePayment = autoClosePayment;
    }
}
