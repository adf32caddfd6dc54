// Stand-in for the pay SDK's public purchase model (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Purchase {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final OrderId orderId;
    public final ProductId productId;
    public final ProductType productType;
    public final PurchaseType purchaseType;
    // A ProductPurchaseStatus, or a SubscriptionPurchaseStatus for a subscription.
    public final Enum status;
    public final Quantity quantity;
    public final DeveloperPayload developerPayload;
    public final AcknowledgementState acknowledgementState;

    public Purchase(PurchaseId purchaseId, InvoiceId invoiceId, OrderId orderId, ProductId productId, ProductType productType,
            PurchaseType purchaseType, Enum status, Quantity quantity, DeveloperPayload developerPayload, AcknowledgementState acknowledgementState) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.orderId = orderId;
        this.productId = productId;
        this.productType = productType;
        this.purchaseType = purchaseType;
        this.status = status;
        this.quantity = quantity;
        this.developerPayload = developerPayload;
        this.acknowledgementState = acknowledgementState;
    }
}
