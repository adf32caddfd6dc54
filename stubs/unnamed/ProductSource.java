// Stand-in for the pay SDK's product purchase source: the purchase type the app prefers (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class ProductSource implements PurchaseRequestSource {
    public final PurchaseType purchaseType;

    public ProductSource(PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }
}
