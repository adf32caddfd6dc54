// Stand-in for the pay SDK's request that starts paying a purchase with a method paid inside the app (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentCreateRequest implements RequestType {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final String method;

    public PaymentCreateRequest(PurchaseId purchaseId, InvoiceId invoiceId, String method) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.method = method;
    }
}
