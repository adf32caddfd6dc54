// Stand-in for the pay SDK's wallet payment repository: asks the back end to pay a purchase from the wallet (outside code).
package unnamed;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public class WalletPaymentRepository {
    public final RequestFactory requestFactory;
    public final String method;

    public WalletPaymentRepository(RequestFactory requestFactory, String method) {
        this.requestFactory = requestFactory;
        this.method = method;
    }

    // Made on io; succeeds with the purchase id once the back end started the payment.
    public final SingleTransform createPayment(PurchaseId purchaseId, InvoiceId invoiceId) {
        SingleWrapper request = new SingleWrapper(new CallableSingle(() -> new PaymentCreateRequest(purchaseId, invoiceId, method)), PaySchedulers.io(), 1);
        SingleTransform answer = new SingleTransform(request, r -> requestFactory.createRequest((RequestType) r), 1);
        return new SingleTransform(answer, a -> {
            JSONObject json = (JSONObject) a;
            if (!"OK".equals(json.optString("code"))) {
                throw new RuStorePaymentException.RuStorePaymentCommonException(json.optString("code") + ": " + json.optString("message"), null);
            }
            return purchaseId;
        }, 0);
    }
}
