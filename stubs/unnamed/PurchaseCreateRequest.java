// Stand-in for the pay SDK's purchase creation request (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseCreateRequest implements RequestType {
    public final ProductPurchaseParams params;
    public final PurchaseType purchaseType;

    public PurchaseCreateRequest(ProductPurchaseParams params, PurchaseType purchaseType) {
        this.params = params;
        this.purchaseType = purchaseType;
    }
}
