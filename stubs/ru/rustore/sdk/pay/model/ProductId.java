// Stand-in for the pay SDK's ProductId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class ProductId extends StringValue {
    public ProductId(String value) {
        super(value);
    }
}
