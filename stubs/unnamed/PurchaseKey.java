// Stand-in for the pay SDK's key of a tracked purchase: purchase and invoice id (outside code).
package unnamed;

import java.util.Objects;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseKey {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;

    public PurchaseKey(PurchaseId purchaseId, InvoiceId invoiceId) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PurchaseKey && Objects.equals(purchaseId, ((PurchaseKey) o).purchaseId) && Objects.equals(invoiceId, ((PurchaseKey) o).invoiceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseId, invoiceId);
    }
}
