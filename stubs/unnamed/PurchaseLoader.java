// Stand-in for the pay SDK's purchase loader: a purchase as the back end answers it, as PurchaseInfo (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseLoader {
    public final RequestFactory factory;

    public PurchaseLoader(RequestFactory factory) {
        this.factory = factory;
    }

    public ReactiveSingle load(PurchaseId purchaseId) {
        return SingleOps.zip(factory.createRequest(new PurchaseIdRequest(purchaseId, 0)), new MapperFunction(this, 2));
    }
}
