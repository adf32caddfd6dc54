// Stand-in for the pay SDK's purchase list request; a null filter matches every purchase (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.ProductType;

public final class PurchasesRequest implements RequestType {
    public final ProductType productType;
    public final Enum status;
    public final AcknowledgementState acknowledgementState;
    public final int mask;

    public PurchasesRequest(ProductType productType, Enum status, AcknowledgementState acknowledgementState, int mask) {
        this.productType = productType;
        this.status = status;
        this.acknowledgementState = acknowledgementState;
        this.mask = mask;
    }
}
