// Stand-in for the pay SDK's purchase flows: which purchase type the back end is asked for (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public abstract class PurchaseFlow {
    public final PurchaseType purchaseType;

    PurchaseFlow(PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }
}
