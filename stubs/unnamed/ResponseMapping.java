// Stand-in for the pay SDK's response mappers, one kind per step (outside code).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

public final class ResponseMapping implements Continuation {
    // Kinds: 0 the purchase a purchase flow ends with, which must be paid; 2 and 5 unwrap an answer;
    // 6 the purchase list to models; 19 the device answer to a map of its fields.
    public final Object owner;
    public final int kind;

    public ResponseMapping(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Purchase purchase = (Purchase) value;
                if (purchase.status != ProductPurchaseStatus.PAID && purchase.status != SubscriptionPurchaseStatus.ACTIVE) {
                    throw new RuStorePaymentException.RuStorePaymentCommonException("Purchase " + purchase.purchaseId + " is not paid: " + purchase.status, null);
                }
                return purchase;
            }
            case 6: {
                JSONArray dtos = (JSONArray) value;
                List<Purchase> purchases = new ArrayList<>();
                for (int i = 0; i < dtos.length(); i++) {
                    purchases.add(((PurchaseRepository) owner).mapper.mapToModel(dtos.optJSONObject(i)));
                }
                return purchases;
            }
            case 19: {
                JSONObject dto = (JSONObject) value;
                Map<String, Object> info = new LinkedHashMap<>();
                for (Iterator<String> keys = dto.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    info.put(key, dto.opt(key));
                }
                return info;
            }
            default:
                return PurchaseResponseMapper.unwrap(value);
        }
    }
}
