// Stand-in for the pay SDK's OrderId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class OrderId extends StringValue {
    public OrderId(String value) {
        super(value);
    }
}
