// Stand-in for the pay SDK's requests about one purchase: kind 0 gets it, kind 1 cancels it (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseIdRequest implements RequestType {
    public final PurchaseId purchaseId;
    public final int kind;

    public PurchaseIdRequest(PurchaseId purchaseId, int kind) {
        this.purchaseId = purchaseId;
        this.kind = kind;
    }
}
