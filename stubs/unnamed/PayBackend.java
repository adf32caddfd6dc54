// Stand-in for the pay back end (a billing service): answers each request from what it asks, as the JSON
// envelope {"code": "OK", "body": ...} or {"code": ..., "message": ...}. Every purchase starts unpaid; only
// markPaid, which a test calls, pays one. Nothing here reaches a network address.
package unnamed;

import android.os.Build;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;

public final class PayBackend {
    /**
     * Purchases live only in this static map, keyed by purchase id, for as long as the process
     * runs. The billing service keeps them on its server instead, so here every purchase is lost
     * when the process ends.
     */
    public static final Map<String, JSONObject> purchases = new LinkedHashMap<>();

    // A product id that starts with "sub" is a subscription, with "con" a consumable product.
    public static String productType(String productId) {
        return productId.startsWith("sub") ? "SUBSCRIPTION" : productId.startsWith("con") ? "CONSUMABLE_PRODUCT" : "NON_CONSUMABLE_PRODUCT";
    }

    // A subscription that is paid becomes ACTIVE, a product PAID.
    public static synchronized void markPaid(String purchaseId) throws JSONException {
        JSONObject purchase = purchases.get(purchaseId);
        purchase.put("status", "SUBSCRIPTION".equals(purchase.getString("productType")) ? "ACTIVE" : "PAID");
    }

    public static synchronized JSONObject answer(RequestType request) throws JSONException {
        if (request instanceof PurchaseCreateRequest) {
            return create((PurchaseCreateRequest) request);
        }
        if (request instanceof ProductsRequest) {
            return products((ProductsRequest) request);
        }
        if (request instanceof PurchaseSheetRequest) {
            PurchaseSheetRequest sheetRequest = (PurchaseSheetRequest) request;
            JSONObject answer = create(new PurchaseCreateRequest(sheetRequest.params, sheetRequest.purchaseType));
            if ("OK".equals(answer.getString("code"))) {
                answer.getJSONObject("body").put("sheet", sheetRequest.sheet(answer.getJSONObject("body")));
            }
            return answer;
        }
        if (request instanceof PurchasesRequest) {
            PurchasesRequest filter = (PurchasesRequest) request;
            JSONArray list = new JSONArray();
            for (JSONObject purchase : purchases.values()) {
                if (matches(purchase, "productType", filter.productType) && matches(purchase, "status", filter.status)
                        && matches(purchase, "acknowledgementState", filter.acknowledgementState)) {
                    list.put(new JSONObject(purchase.toString()));
                }
            }
            return ok(list);
        }
        if (request instanceof DeviceRequest) {
            return ok(new JSONObject().put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE).put("sdkVersion", "11.1.0"));
        }
        String id = request instanceof PurchaseIdRequest ? ((PurchaseIdRequest) request).purchaseId.getValue()
                : request instanceof ConfirmRequest ? ((ConfirmRequest) request).purchaseId.getValue()
                : request instanceof AcknowledgeRequest ? ((AcknowledgeRequest) request).purchaseId.getValue()
                : request instanceof PaymentCreateRequest ? ((PaymentCreateRequest) request).purchaseId.getValue() : null;
        if (id == null) {
            return error("BAD_REQUEST", "Unsupported request " + request.getClass().getSimpleName());
        }
        JSONObject purchase = purchases.get(id);
        if (purchase == null) {
            return error("NOT_FOUND", "Purchase " + id + " not found");
        }
        String status = purchase.getString("status");
        boolean twoStep = "TWO_STEP".equals(purchase.getString("purchaseType"));
        if (request instanceof ConfirmRequest) {
            if (!twoStep || !"PAID".equals(status)) {
                return error("INVALID_STATE", "Only a paid two-step purchase can be confirmed, " + id + " is " + status);
            }
            purchase.put("status", "CONFIRMED");
            putPayload(purchase, ((ConfirmRequest) request).developerPayload);
        } else if (request instanceof AcknowledgeRequest) {
            if (!"PAID".equals(status) && !"CONFIRMED".equals(status) && !"ACTIVE".equals(status)) {
                return error("INVALID_STATE", "Only a paid purchase can be acknowledged, " + id + " is " + status);
            }
            AcknowledgeRequest acknowledge = (AcknowledgeRequest) request;
            purchase.put("acknowledgementState", acknowledge.state.name());
            putPayload(purchase, acknowledge.developerPayload);
            return ok(acknowledge.state.name());
        } else if (request instanceof PaymentCreateRequest) {
            // The payment starts; the purchase stays unpaid until a test marks it paid.
            if (!"INVOICE_CREATED".equals(status)) {
                return error("INVALID_STATE", "Only an unpaid purchase can be paid, " + id + " is " + status);
            }
            purchase.put("paymentMethod", ((PaymentCreateRequest) request).method);
        } else if (((PurchaseIdRequest) request).kind == 1) {
            if (!twoStep || !"PAID".equals(status) && !"INVOICE_CREATED".equals(status)) {
                return error("INVALID_STATE", "Only an unconfirmed two-step purchase can be cancelled, " + id + " is " + status);
            }
            purchase.put("status", "CANCELLED");
        }
        return ok(new JSONObject(purchase.toString()));
    }

    // One product per asked id; the price in kopecks follows from the id.
    static JSONObject products(ProductsRequest request) throws JSONException {
        JSONArray list = new JSONArray();
        for (ProductId id : request.ids) {
            if (id.getValue().trim().isEmpty()) {
                return error("BAD_REQUEST", "Invalid product id '" + id.getValue() + "'");
            }
            int price = price(id.getValue());
            list.put(new JSONObject().put("productId", id.getValue()).put("type", productType(id.getValue()))
                    .put("amountLabel", price / 100 + " \u20bd").put("price", price).put("currency", "RUB").put("title", id.getValue()));
        }
        return ok(list);
    }

    public static int price(String productId) {
        return (Math.floorMod(productId.hashCode(), 100) + 1) * 100;
    }

    // An order id names one purchase of its product: asking again answers the purchase made first.
    static JSONObject create(PurchaseCreateRequest request) throws JSONException {
        ProductPurchaseParams params = request.params;
        String productId = params.productId.getValue();
        String orderId = params.orderId != null ? params.orderId.getValue() : null;
        for (JSONObject purchase : purchases.values()) {
            if (orderId != null && orderId.equals(purchase.optString("orderId")) && productId.equals(purchase.getString("productId"))) {
                return ok(new JSONObject(purchase.toString()));
            }
        }
        int quantity = params.quantity != null ? params.quantity.getValue() : 1;
        if (quantity < 1) {
            return error("BAD_REQUEST", "Quantity must be positive, got " + quantity);
        }
        String productType = productType(productId);
        if ("SUBSCRIPTION".equals(productType) && request.purchaseType.name().equals("TWO_STEP")) {
            return error("BAD_REQUEST", "A subscription can't be bought in two steps");
        }
        int number = purchases.size() + 1;
        JSONObject purchase = new JSONObject().put("purchaseId", "purchase-" + number).put("invoiceId", "invoice-" + number)
                .put("orderId", orderId).put("productId", productId).put("productType", productType)
                .put("purchaseType", request.purchaseType.name()).put("status", "INVOICE_CREATED").put("quantity", quantity)
                .put("acknowledgementState", "NOT_ACKNOWLEDGED");
        putPayload(purchase, params.developerPayload);
        purchases.put(purchase.getString("purchaseId"), purchase);
        return ok(new JSONObject(purchase.toString()));
    }

    static boolean matches(JSONObject purchase, String key, Enum wanted) {
        return wanted == null || wanted.name().equals(purchase.optString(key));
    }

    static void putPayload(JSONObject purchase, Object payload) throws JSONException {
        if (payload != null) {
            purchase.put("developerPayload", payload.toString());
        }
    }

    static JSONObject ok(Object body) throws JSONException {
        return new JSONObject().put("code", "OK").put("body", body);
    }

    static JSONObject error(String code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }
}
