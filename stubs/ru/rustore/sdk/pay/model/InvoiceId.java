// Stand-in for the pay SDK's InvoiceId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class InvoiceId extends StringValue {
    public InvoiceId(String value) {
        super(value);
    }
}
