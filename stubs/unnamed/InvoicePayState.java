// Stand-in for the pay SDK's sheet state of an invoice payment (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.AmountLabel;

public final class InvoicePayState extends PaymentScreenState {
    public final PurchaseInfo info;
    public final boolean locked;
    public final PaymentMethod selectedMethod;
    public final AmountLabel amount;

    public InvoicePayState(PurchaseInfo info, ActionState actionState, PaymentMethodInfo methodInfo, boolean locked, PaymentMethod selectedMethod, AmountLabel amount) {
        super(actionState, methodInfo);
        this.info = info;
        this.locked = locked;
        this.selectedMethod = selectedMethod;
        this.amount = amount;
    }

    // Kotlin's copy with defaults: a set bit i of mask keeps the state's own value of parameter i.
    public static InvoicePayState copy(InvoicePayState s, PurchaseInfo info, ActionState actionState, PaymentMethodInfo methodInfo, Boolean locked, PaymentMethod selectedMethod, AmountLabel amount, int mask) {
        return new InvoicePayState((mask & 1) != 0 ? s.info : info, (mask & 2) != 0 ? s.actionState : actionState, (mask & 4) != 0 ? s.methodInfo : methodInfo,
                (mask & 8) != 0 ? s.locked : locked, (mask & 16) != 0 ? s.selectedMethod : selectedMethod, (mask & 32) != 0 ? s.amount : amount);
    }

    @Override
    public PaymentScreenState withAction(ActionState actionState) {
        return copy(this, null, actionState, null, null, null, null, 4093);
    }
}
