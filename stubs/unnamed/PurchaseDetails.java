// Stand-in for the pay SDK's loaded purchase details; product and subscription details extend it (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Quantity;

public class PurchaseDetails {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final Quantity quantity;

    public PurchaseDetails(PurchaseId purchaseId, InvoiceId invoiceId, Quantity quantity) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.quantity = quantity;
    }

    public final Quantity getQuantity() {
        return quantity;
    }
}
