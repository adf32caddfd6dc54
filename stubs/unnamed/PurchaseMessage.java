// Stand-in for the in-app-purchase plug-in's user-choice details (outside code): the original JSON and the products.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseMessage {
    public final Object originalJson;
    public final Object products;

    public PurchaseMessage(JSONObject originalJson, List<ProductMessage> products) {
        this.originalJson = originalJson;
        this.products = new ArrayList<>(products);
    }
}
