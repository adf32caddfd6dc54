// Stand-in for the pay SDK's details of a product purchase (outside code, not served by any registry).
package unnamed;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Quantity;

public final class ProductDetails extends PurchaseDetails {
    public final AmountLabel amountLabel;
    public final ProductPurchaseStatus status;

    public ProductDetails(PurchaseId purchaseId, InvoiceId invoiceId, Quantity quantity, AmountLabel amountLabel, ProductPurchaseStatus status) {
        super(purchaseId, invoiceId, quantity);
        this.amountLabel = amountLabel;
        this.status = status;
    }
}
