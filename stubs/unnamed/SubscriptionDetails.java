// Stand-in for the pay SDK's details of a subscription purchase: its billing periods (outside code).
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Quantity;

public final class SubscriptionDetails extends PurchaseDetails {
    public final List periods;

    public SubscriptionDetails(PurchaseId purchaseId, InvoiceId invoiceId, Quantity quantity, List periods) {
        super(purchaseId, invoiceId, quantity);
        this.periods = periods;
    }
}
