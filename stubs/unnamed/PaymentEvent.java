// Stand-in for the pay SDK's payment event posted to the shared payment state (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentEvent {
    public final String name;
    public final PurchaseId purchaseId;

    public PaymentEvent(String name, PurchaseId purchaseId) {
        this.name = name;
        this.purchaseId = purchaseId;
    }
}
