// Stand-in for the pay SDK's last step of a cancel: the answer must be about the purchase asked for (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class CancelResultMapper implements Continuation {
    public final PurchaseId purchaseId;
    public final CancelPurchaseRepository repository;

    public CancelResultMapper(PurchaseId purchaseId, CancelPurchaseRepository repository) {
        this.purchaseId = purchaseId;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object answeredId) {
        return ResultMappers.requireAbout(purchaseId, answeredId);
    }
}
