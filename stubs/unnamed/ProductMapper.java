// Stand-in for the pay SDK's products response mappers (outside code): kind 0 takes the product list out of the
// back end's answer or fails with its error, kind 1 maps the list to Product models in a Single.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.Product;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class ProductMapper implements Continuation {
    public final PaymentApiService api;
    public final int kind;

    public ProductMapper(PaymentApiService api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            JSONObject answer = (JSONObject) value;
            if (!"OK".equals(answer.optString("code"))) {
                throw new RuStorePaymentException.RuStorePaymentCommonException(answer.optString("message"), null);
            }
            return answer.optJSONArray("body");
        }
        JSONArray items = (JSONArray) value;
        return new RequestFlow(() -> {
            List<Product> products = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                products.add(new Product(new ProductId(item.getString("productId")), ProductType.valueOf(item.getString("type")),
                        new AmountLabel(item.getString("amountLabel")), item.getInt("price"), item.getString("currency"), item.getString("title")));
            }
            return products;
        });
    }
}
