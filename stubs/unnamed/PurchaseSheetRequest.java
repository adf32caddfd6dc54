// Stand-in for the pay SDK's request that creates a purchase for the pay sheet and asks what the sheet shows (outside code).
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseSheetRequest implements RequestType {
    public final ProductPurchaseParams params;
    public final PurchaseType purchaseType;
    public final boolean loyaltyEnabled;

    public PurchaseSheetRequest(ProductPurchaseParams params, PurchaseType purchaseType, boolean loyaltyEnabled) {
        this.params = params;
        this.purchaseType = purchaseType;
        this.loyaltyEnabled = loyaltyEnabled;
    }

    // The back end's answer for the sheet: the product's price per unit, loyalty gives a bonus point per 10 roubles,
    // and a subscription, paid monthly, is paid by card or wallet only.
    public final JSONObject sheet(JSONObject purchase) throws JSONException {
        long amount = (long) PayBackend.price(purchase.getString("productId")) * purchase.getInt("quantity");
        boolean subscription = "SUBSCRIPTION".equals(purchase.getString("productType"));
        JSONObject sheet = new JSONObject().put("amountLabel", amount / 100 + String.format(",%02d \u20bd", amount % 100))
                .put("methods", new JSONArray(subscription ? new String[]{"PSP_CARDS", "WALLET"}
                        : new String[]{"WALLET", "SBP_QR", "SBER_PAY", "MOBILE_COMMERCE", "PSP_CARDS"}))
                .put("consentStatus", "NOT_REQUESTED").put("paymentProvider", 0).put("sandbox", false)
                .put("periods", new JSONArray(subscription ? new String[]{"P1M"} : new String[0]));
        if (loyaltyEnabled) {
            sheet.put("loyalty", new JSONObject().put("name", "RuStore bonuses").put("kind", "BONUS").put("points", amount / 1000)
                    .put("total", amount).put("discount", 0).put("extraDiscount", 0).put("payable", amount));
        }
        return sheet;
    }
}
