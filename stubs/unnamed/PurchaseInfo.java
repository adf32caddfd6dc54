// Stand-in for the pay SDK's purchase info shown on the pay sheet (outside code, not served by any registry).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseInfo {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final OrderId orderId;
    public final ProductId productId;
    public final PurchaseType purchaseType;
    public final ProductType productType;
    public final boolean sandbox;
    public final int paymentProvider;
    public final PurchaseDetails details;

    public PurchaseInfo(PurchaseId purchaseId, InvoiceId invoiceId, OrderId orderId, ProductId productId, PurchaseType purchaseType, ProductType productType,
            boolean sandbox, int paymentProvider, PurchaseDetails details) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseType = purchaseType;
        this.productType = productType;
        this.sandbox = sandbox;
        this.paymentProvider = paymentProvider;
        this.details = details;
    }
}
