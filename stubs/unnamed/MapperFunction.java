// Stand-in for the pay SDK's mappers of answers (outside code): 1 a token to the action's TokenResponse,
// 2 the back end's purchase to PurchaseInfo, 6 the back end's purchase to the public Purchase model.
package unnamed;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;

public final class MapperFunction implements Continuation {
    public final Object receiver;
    public final int kind;

    public MapperFunction(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            return new TokenResponse((String) receiver, (String) value);
        }
        // An answer other than "OK" fails here with the back end's message.
        JSONObject dto = (JSONObject) PurchaseResponseMapper.unwrap(value);
        if (kind == 6) {
            return ((PurchaseContext) receiver).mapper.mapToModel(dto);
        }
        PurchaseId purchaseId = new PurchaseId(dto.optString("purchaseId"));
        InvoiceId invoiceId = new InvoiceId(dto.optString("invoiceId"));
        return new PurchaseInfo(purchaseId, invoiceId, dto.isNull("orderId") ? null : new OrderId(dto.optString("orderId")),
                new ProductId(dto.optString("productId")), PurchaseType.valueOf(dto.optString("purchaseType")),
                ProductType.valueOf(dto.optString("productType")), false, 0,
                new PurchaseDetails(purchaseId, invoiceId, new Quantity(dto.optInt("quantity", 1))));
    }
}
