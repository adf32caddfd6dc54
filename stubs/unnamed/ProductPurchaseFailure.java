// Stand-in for the pay SDK's failed product purchase result (outside code, not served by any registry).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;

public final class ProductPurchaseFailure implements PaymentResult {
    public final OrderId orderId;
    public final PurchaseId purchaseId;
    public final ProductId productId;
    public final InvoiceId invoiceId;
    public final Quantity quantity;
    public final PurchaseType purchaseType;
    public final Boolean sandbox;
    public final ProductType productType;
    public final Throwable cause;

    public ProductPurchaseFailure(OrderId orderId, PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, Quantity quantity, PurchaseType purchaseType,
            Boolean sandbox, ProductType productType, Throwable cause) {
        this.orderId = orderId;
        this.purchaseId = purchaseId;
        this.productId = productId;
        this.invoiceId = invoiceId;
        this.quantity = quantity;
        this.purchaseType = purchaseType;
        this.sandbox = sandbox;
        this.productType = productType;
        this.cause = cause;
    }
}
