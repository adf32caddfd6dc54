// Stand-in for the pay SDK's payment request: the purchase, its payment tokens and the chosen method (outside code).
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentRequest {
    public final PurchaseId purchaseId;
    public final List tokens;
    public final PaymentMethodInfo methodInfo;

    public PaymentRequest(PurchaseId purchaseId, List tokens, PaymentMethodInfo methodInfo) {
        this.purchaseId = purchaseId;
        this.tokens = tokens;
        this.methodInfo = methodInfo;
    }
}
