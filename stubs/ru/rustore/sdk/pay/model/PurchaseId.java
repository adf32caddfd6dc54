// Stand-in for the pay SDK's PurchaseId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PurchaseId extends StringValue {
    public PurchaseId(String value) {
        super(value);
    }
}
