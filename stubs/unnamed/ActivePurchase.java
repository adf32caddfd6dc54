// Stand-in for the pay SDK's active purchase: what the purchase start stored for the pay sheet (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

public final class ActivePurchase {
    public final PurchaseRequestSource source;
    public final ProductPurchaseParams params;

    public ActivePurchase(PurchaseRequestSource source, ProductPurchaseParams params) {
        this.source = source;
        this.params = params;
    }
}
