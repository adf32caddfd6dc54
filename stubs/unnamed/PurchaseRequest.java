// Stand-in for two outside messages under one name: the in-app-purchase plug-in's user-choice details
// (original external transaction id, products, external transaction token) and the pay SDK's purchase ping request.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseRequest implements Callable<RequestType> {
    public final Object id;
    public final List products;
    public final String token;
    public final ClientConfig config;
    public final int count;

    public PurchaseRequest(String originalExternalTransactionId, List products, String externalTransactionToken) {
        this.id = originalExternalTransactionId;
        this.products = products;
        this.token = externalTransactionToken;
        this.config = null;
        this.count = 0;
    }

    public PurchaseRequest(PurchaseId purchaseId, ClientConfig config, List productIds, int count) {
        this.id = purchaseId;
        this.products = productIds;
        this.token = null;
        this.config = config;
        this.count = count;
    }

    // The ping asks the back end for the purchase's current state.
    @Override
    public RequestType call() {
        return new PurchaseIdRequest((PurchaseId) id, 0);
    }
}
