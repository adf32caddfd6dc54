// Stand-in for the pay SDK's payment action: what the sheet opens next for a purchase and invoice (outside code).
package unnamed;

import java.util.Objects;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public abstract class PaymentAction {
    public final Url url;
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;

    public PaymentAction(Url url, PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        this.url = url;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        PaymentAction a = (PaymentAction) o;
        return Objects.equals(url, a.url) && Objects.equals(purchaseId, a.purchaseId) && Objects.equals(invoiceId, a.invoiceId) && purchaseType == a.purchaseType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), url, purchaseId, invoiceId, purchaseType);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + url + ", " + purchaseId + ", " + invoiceId + ", " + purchaseType + ")";
    }
}
