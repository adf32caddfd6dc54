// Stand-in for the pay SDK's success callback of an invoice payment request: kind 0 for the pay state, 1 for the sheet (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;

public final class InvoiceResultCallback implements Continuation {
    public final Continuation updateState;
    public final PaymentScreenState state;
    public final Continuation finish;
    public final PaymentProcessor processor;
    public final int typeCode;
    public final InvoiceId invoiceId;
    public final int kind;

    public InvoiceResultCallback(Continuation updateState, PaymentScreenState state, Continuation finish, PaymentProcessor processor, int typeCode, InvoiceId invoiceId, int kind) {
        this.updateState = updateState;
        this.state = state;
        this.finish = finish;
        this.processor = processor;
        this.typeCode = typeCode;
        this.invoiceId = invoiceId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object action) {
        processor.complete(state, (PaymentAction) action, updateState, finish);
        return SuspendedValue.INSTANCE;
    }
}
