// Stand-in for the pay SDK's active pay sheet state: the method chosen to pay with (outside code).
package unnamed;

public final class PaymentSheetState {
    public final PaymentMethod paymentMethod;

    public PaymentSheetState(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
