// Stand-in for the pay plug-in's Dart-side enum PurchaseStatusCommon, as the plug-in's codec decodes it (outside code).
package unnamed;

public enum PurchaseStatusCommon {
    INVOICE_CREATED, CANCELLED, PROCESSING, REJECTED, CONFIRMED, REFUNDED, REFUNDING, EXECUTING, EXPIRED, PAID, REVERSED, ACTIVE, PAUSED, TERMINATED, CLOSED
}
