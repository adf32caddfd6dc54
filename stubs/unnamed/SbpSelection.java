// Stand-in for the pay SDK's bank chosen on its SBP screen: the bank app and the payment's deep link (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

public final class SbpSelection {
    public final PackageName packageName;
    public final Url deepLink;
    public final InvoiceId invoiceId;
    public final PurchaseId purchaseId;

    public SbpSelection(PackageName packageName, Url deepLink, InvoiceId invoiceId, PurchaseId purchaseId) {
        this.packageName = packageName;
        this.deepLink = deepLink;
        this.invoiceId = invoiceId;
        this.purchaseId = purchaseId;
    }
}
