// Stand-in for the pay SDK's products request (outside code): asks the back end for the given ids.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.ProductId;

public final class ProductsRequest implements Callable<JSONObject>, RequestType {
    public final PaymentApiService api;
    public final List<ProductId> ids;

    public ProductsRequest(PaymentApiService api, List<ProductId> ids) {
        this.api = api;
        this.ids = ids;
    }

    @Override
    public JSONObject call() throws Exception {
        return api.send(this);
    }
}
