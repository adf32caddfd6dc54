// Stand-in for the pay SDK's purchase type codes: 1 one-step, 2 two-step, 0 undefined (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class PaymentTypeCodes {
    public static int codeOf(PurchaseType type) {
        return type == PurchaseType.ONE_STEP ? 1 : type == PurchaseType.TWO_STEP ? 2 : 0;
    }

    public final PurchaseType toPurchaseType(int code) {
        return code == 1 ? PurchaseType.ONE_STEP : code == 2 ? PurchaseType.TWO_STEP : PurchaseType.UNDEFINED;
    }
}
