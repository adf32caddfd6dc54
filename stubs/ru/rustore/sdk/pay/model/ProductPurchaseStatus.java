// Stand-in for the pay SDK's ProductPurchaseStatus enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum ProductPurchaseStatus {
    INVOICE_CREATED, CANCELLED, PROCESSING, REJECTED, CONFIRMED, REFUNDED, REFUNDING, EXECUTING, EXPIRED, PAID, REVERSED
}
