// Stand-in for the pay SDK's event "a purchase went on outside the sheet" (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseEvent {
    public final PurchaseId purchaseId;

    public PurchaseEvent(PurchaseId purchaseId) {
        this.purchaseId = purchaseId;
    }
}
