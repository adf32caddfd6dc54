// Stand-in for the pay SDK's info of an application purchase (outside code, not served by any registry).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;

public final class ApplicationPurchaseInfo {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;

    public ApplicationPurchaseInfo(PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }
}
