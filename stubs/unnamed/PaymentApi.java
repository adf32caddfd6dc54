// Stand-in for the pay SDK's payment API at its network edge: a payment request is answered from the PayBackend
// stand-in's purchases, never from a network address (outside code).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PaymentApi {
    public final PaymentUrlFactory urlFactory;
    public final String paymentBaseUrl;

    public PaymentApi(PaymentUrlFactory urlFactory, String paymentBaseUrl) {
        this.urlFactory = urlFactory;
        this.paymentBaseUrl = paymentBaseUrl;
    }

    // Only an unpaid purchase with a payment token can be paid; a saved card pays without a page.
    public final PaymentData pay(PaymentRequest request) throws JSONException {
        String id = request.purchaseId.getValue();
        JSONObject purchase;
        synchronized (PayBackend.class) {
            purchase = PayBackend.purchases.get(id);
            purchase = purchase != null ? new JSONObject(purchase.toString()) : null;
        }
        String token = (String) request.tokens.get(0);
        String problem = purchase == null ? "Purchase " + id + " not found"
                : !"INVOICE_CREATED".equals(purchase.getString("status")) ? "Purchase " + id + " is " + purchase.getString("status")
                : token == null || token.isBlank() ? "The payment token is empty" : null;
        if (problem != null) {
            throw new RuStorePaymentException.RuStorePaymentCommonException(problem, null);
        }
        String invoiceId = purchase.getString("invoiceId");
        String method = request.methodInfo.type;
        String url = "saved_card".equals(method) ? null : paymentBaseUrl + "/" + method + "/" + invoiceId;
        return new PaymentData(id, invoiceId, url, PaymentTypeCodes.codeOf(PurchaseType.valueOf(purchase.getString("purchaseType"))));
    }
}
