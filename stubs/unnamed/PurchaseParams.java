// Stand-in for the pay SDK's parameters of a purchase being paid (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseParams {
    public final ProductType paymentType;
    public final InvoiceId invoiceId;
    public final PurchaseId purchaseId;

    public PurchaseParams(ProductType paymentType, InvoiceId invoiceId, PurchaseId purchaseId) {
        this.paymentType = paymentType;
        this.invoiceId = invoiceId;
        this.purchaseId = purchaseId;
    }
}
