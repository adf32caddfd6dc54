// Stand-in for the pay SDK's acknowledgement request (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.DeveloperPayload;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class AcknowledgeRequest implements RequestType {
    public final PurchaseId purchaseId;
    public final AcknowledgeApi api;
    public final AcknowledgementState state;
    public final DeveloperPayload developerPayload;
    public final int mask;

    public AcknowledgeRequest(PurchaseId purchaseId, AcknowledgeApi api, AcknowledgementState state, DeveloperPayload developerPayload, int mask) {
        this.purchaseId = purchaseId;
        this.api = api;
        this.state = state;
        this.developerPayload = developerPayload;
        this.mask = mask;
    }
}
