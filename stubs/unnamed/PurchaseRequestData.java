// Stand-in for the pay SDK's data of a purchase ping: the purchase, its product ids and their count (outside code).
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseRequestData {
    public final PurchaseId purchaseId;
    public final List items;
    public final int count;

    public PurchaseRequestData(PurchaseId purchaseId, List items, int count) {
        this.purchaseId = purchaseId;
        this.items = items;
        this.count = count;
    }
}
