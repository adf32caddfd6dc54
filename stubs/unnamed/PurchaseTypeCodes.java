// Stand-in for the pay SDK's purchase type codes: 1 product, 2 subscription, 0 none (3, application, is never a product type).
package unnamed;

import ru.rustore.sdk.pay.model.ProductType;

public final class PurchaseTypeCodes {
    public static int of(ProductType type) {
        return type == null ? 0 : type == ProductType.SUBSCRIPTION ? 2 : 1;
    }
}
