// Stand-in for the pay SDK's PurchaseDetailsAction, an action that opens the purchase details and carries no URL (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseDetailsAction extends PaymentAction {
    public PurchaseDetailsAction(PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        super(null, purchaseId, invoiceId, purchaseType);
    }
}
