// Stand-in for the pay SDK's Url value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Url extends StringValue {
    public Url(String value) {
        super(value);
    }
}
