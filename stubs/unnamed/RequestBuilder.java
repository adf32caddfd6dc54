// Stand-in for the pay SDK's payment request builder (outside code).
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class RequestBuilder {
    public static PaymentRequest build(PurchaseId purchaseId, List tokens, PaymentMethodInfo methodInfo) {
        return new PaymentRequest(purchaseId, tokens, methodInfo);
    }
}
