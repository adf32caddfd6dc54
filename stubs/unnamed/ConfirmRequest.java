// Stand-in for the pay SDK's two-step purchase confirm request (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.DeveloperPayload;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class ConfirmRequest implements RequestType {
    public final PurchaseId purchaseId;
    public final DeveloperPayload developerPayload;

    public ConfirmRequest(PurchaseId purchaseId, DeveloperPayload developerPayload) {
        this.purchaseId = purchaseId;
        this.developerPayload = developerPayload;
    }
}
