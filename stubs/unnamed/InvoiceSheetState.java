// Stand-in for the pay SDK's bottom-sheet state of an invoice payment; it has no lock (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.AmountLabel;

public final class InvoiceSheetState extends PaymentScreenState {
    public final PurchaseInfo info;
    public final PaymentMethod selectedMethod;
    public final boolean expanded;
    public final AmountLabel amount;

    public InvoiceSheetState(PurchaseInfo info, ActionState actionState, PaymentMethodInfo methodInfo, PaymentMethod selectedMethod, boolean expanded, AmountLabel amount) {
        super(actionState, methodInfo);
        this.info = info;
        this.selectedMethod = selectedMethod;
        this.expanded = expanded;
        this.amount = amount;
    }

    // Kotlin's copy with defaults: a set bit i of mask keeps the state's own value of parameter i.
    public static InvoiceSheetState copy(InvoiceSheetState s, PurchaseInfo info, ActionState actionState, PaymentMethodInfo methodInfo, PaymentMethod selectedMethod, boolean expanded, AmountLabel amount, int mask) {
        return new InvoiceSheetState((mask & 1) != 0 ? s.info : info, (mask & 2) != 0 ? s.actionState : actionState, (mask & 4) != 0 ? s.methodInfo : methodInfo,
                (mask & 8) != 0 ? s.selectedMethod : selectedMethod, (mask & 16) != 0 ? s.expanded : expanded, (mask & 32) != 0 ? s.amount : amount);
    }

    @Override
    public PaymentScreenState withAction(ActionState actionState) {
        return copy(this, null, actionState, null, null, false, null, 4093);
    }
}
