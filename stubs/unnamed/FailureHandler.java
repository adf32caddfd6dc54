// Stand-in for the pay SDK's failure lambda of a payment request: reports the failure to the processor (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;

public final class FailureHandler implements Continuation {
    public final PaymentProcessor processor;
    public final String token;
    public final int typeCode;
    public final InvoiceId invoiceId;
    public final int attempt;
    public final int kind;

    public FailureHandler(PaymentProcessor processor, String token, int typeCode, InvoiceId invoiceId, int attempt, int kind) {
        this.processor = processor;
        this.token = token;
        this.typeCode = typeCode;
        this.invoiceId = invoiceId;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        processor.fail((Throwable) error, typeCode, invoiceId, attempt);
        return SuspendedValue.INSTANCE;
    }
}
