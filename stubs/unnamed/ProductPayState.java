// Stand-in for the pay SDK's sheet state of a product purchase (outside code).
package unnamed;

public final class ProductPayState extends PaymentScreenState {
    public final PurchaseDetails details;
    public final boolean locked;
    public final PaymentMethod selectedMethod;

    public ProductPayState(PurchaseDetails details, ActionState actionState, PaymentMethodInfo methodInfo, boolean locked, PaymentMethod selectedMethod) {
        super(actionState, methodInfo);
        this.details = details;
        this.locked = locked;
        this.selectedMethod = selectedMethod;
    }

    // Kotlin's copy with defaults: a set bit i of mask keeps the state's own value of parameter i.
    public static ProductPayState copy(ProductPayState s, PurchaseDetails details, ActionState actionState, PaymentMethodInfo methodInfo, Boolean locked, PaymentMethod selectedMethod, int mask) {
        return new ProductPayState((mask & 1) != 0 ? s.details : details, (mask & 2) != 0 ? s.actionState : actionState, (mask & 4) != 0 ? s.methodInfo : methodInfo,
                (mask & 8) != 0 ? s.locked : locked, (mask & 16) != 0 ? s.selectedMethod : selectedMethod);
    }

    @Override
    public PaymentScreenState withAction(ActionState actionState) {
        return copy(this, null, actionState, null, null, null, 253);
    }
}
