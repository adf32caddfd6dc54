// Stand-in for the pay SDK's success callback of a product payment request (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;

public final class PurchaseResultCallback implements Continuation {
    public final Continuation updateState;
    public final ProductPayState state;
    public final Continuation finish;
    public final PaymentProcessor processor;
    public final InvoiceId invoiceId;

    public PurchaseResultCallback(Continuation updateState, ProductPayState state, Continuation finish, PaymentProcessor processor, InvoiceId invoiceId) {
        this.updateState = updateState;
        this.state = state;
        this.finish = finish;
        this.processor = processor;
        this.invoiceId = invoiceId;
    }

    @Override
    public Object invoke(Object action) {
        processor.complete(state, (PaymentAction) action, updateState, finish);
        return SuspendedValue.INSTANCE;
    }
}
