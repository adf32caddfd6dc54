// Stand-in for the pay SDK's mapper from the back end's purchase to the public Purchase model (outside code).
package unnamed;

import org.json.JSONObject;
import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.DeveloperPayload;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

public final class PurchaseMapper {
    public Purchase mapToModel(JSONObject dto) {
        ProductType type = ProductType.valueOf(dto.optString("productType"));
        String status = dto.optString("status");
        String orderId = dto.isNull("orderId") ? null : dto.optString("orderId");
        String payload = dto.isNull("developerPayload") ? null : dto.optString("developerPayload");
        return new Purchase(new PurchaseId(dto.optString("purchaseId")), new InvoiceId(dto.optString("invoiceId")),
                orderId != null ? new OrderId(orderId) : null, new ProductId(dto.optString("productId")), type,
                PurchaseType.valueOf(dto.optString("purchaseType")),
                // An unpaid subscription still has its invoice's status.
                type == ProductType.SUBSCRIPTION && !"INVOICE_CREATED".equals(status) ? SubscriptionPurchaseStatus.valueOf(status) : ProductPurchaseStatus.valueOf(status),
                new Quantity(dto.optInt("quantity")), payload != null ? new DeveloperPayload(payload) : null,
                AcknowledgementState.valueOf(dto.optString("acknowledgementState")));
    }
}
