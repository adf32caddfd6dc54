// Stand-in for the pay SDK's purchase interactor steps: 0 reads the back end's answer, 1 makes any error the SDK's
// own, 2 keeps the loaded purchase, 3 turns an unauthorized answer into a sign-in request (outside code).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

public final class ProductInteractorCallback implements Continuation {
    public final ProductPurchaseInteractor interactor;
    public final int kind;

    public ProductInteractorCallback(ProductPurchaseInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Object result = run(kind, value, interactor.authorization);
        if (kind == 2) {
            interactor.repository.purchase = ((StateChange) result).info;
        }
        return result;
    }

    public static Object run(int kind, Object value, WebAuthorizationService authorization) {
        if (kind == 0) {
            try {
                return read((JSONObject) value);
            } catch (JSONException e) {
                throw new IllegalStateException("Malformed answer of the pay back end", e);
            }
        }
        if (kind == 1) {
            return ProductRepositoryCallback.toPaymentError((Throwable) value);
        }
        if (kind == 2) {
            return value;
        }
        RuntimeException error = (RuntimeException) value;
        Url authUrl = authorization.getAuthUrl();
        RuntimeException resumed = authUrl != null && String.valueOf(error.getMessage()).startsWith("UNAUTHORIZED") ? new AuthorizationRequiredException(authUrl) : error;
        return new CallableSingle(() -> {
            throw resumed;
        });
    }

    // The answer is {"code": "OK", "body": purchase with its "sheet"}; any other code fails with "CODE: message".
    static StateChange read(JSONObject answer) throws JSONException {
        String code = answer.getString("code");
        if (!"OK".equals(code)) {
            throw new RuStorePaymentException.RuStorePaymentCommonException(code + ": " + answer.optString("message"), null);
        }
        JSONObject p = answer.getJSONObject("body");
        JSONObject sheet = p.getJSONObject("sheet");
        PurchaseId id = new PurchaseId(p.getString("purchaseId"));
        InvoiceId invoiceId = new InvoiceId(p.getString("invoiceId"));
        Quantity quantity = new Quantity(p.getInt("quantity"));
        ProductType type = ProductType.valueOf(p.getString("productType"));
        PurchaseDetails details = type == ProductType.SUBSCRIPTION ? new SubscriptionDetails(id, invoiceId, quantity, strings(sheet.getJSONArray("periods")))
                : new ProductDetails(id, invoiceId, quantity, new AmountLabel(sheet.getString("amountLabel")), ProductPurchaseStatus.valueOf(p.getString("status")));
        PurchaseInfo info = new PurchaseInfo(id, invoiceId, p.isNull("orderId") ? null : new OrderId(p.getString("orderId")), new ProductId(p.getString("productId")),
                PurchaseType.valueOf(p.getString("purchaseType")), type, sheet.getBoolean("sandbox"), sheet.getInt("paymentProvider"), details);
        List methods = new ArrayList();
        for (String name : strings(sheet.getJSONArray("methods"))) {
            methods.add(method(name));
        }
        JSONObject l = sheet.optJSONObject("loyalty");
        LoyaltyInfo loyalty = l == null ? null : new LoyaltyInfo(new EarnedPointsProgram(l.getInt("points"), PointsKind.valueOf(l.getString("kind"))), l.getString("name"),
                l.getInt("points"), new AmountBreakdown(l.getLong("total"), l.getLong("discount"), l.getLong("extraDiscount"), l.getLong("payable")));
        return new StateChange(new PaymentStatus(methods, null, PermissionStatus.valueOf(sheet.getString("consentStatus")), loyalty), info, false);
    }

    static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    // A bank app or SberPay RBS method carries its link after a colon: "BANK_APP:bank://pay".
    static PaymentMethod method(String name) {
        String[] parts = name.split(":", 2);
        switch (parts[0]) {
            case "WALLET": return WalletMethod.INSTANCE;
            case "SBP_QR": return SbpQrMethod.INSTANCE;
            case "SBER_PAY": return SberPayMethod.INSTANCE;
            case "MOBILE_COMMERCE": return MobileCommerceMethod.INSTANCE;
            case "PSP_CARDS": return PspCardsMethod.INSTANCE;
            case "PLATFORM_PAY": return PlatformPayMethod.INSTANCE;
            case "EXTERNAL_CARD": return ExternalCardMethod.INSTANCE;
            case "BANK_APP": return new BankAppMethod(parts[1]);
            case "SBER_PAY_RBS": return new SberPayRbsMethod(parts[1]);
            default: throw new IllegalStateException("Unknown payment method " + name);
        }
    }
}
