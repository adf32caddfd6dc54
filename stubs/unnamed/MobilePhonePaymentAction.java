// Stand-in for the pay SDK's MobilePhonePaymentAction (outside code, not served by any registry).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public final class MobilePhonePaymentAction extends PaymentAction {
    public MobilePhonePaymentAction(Url url, PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        super(url, purchaseId, invoiceId, purchaseType);
    }
}
