// Stand-in for the pay SDK's AmountLabel value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AmountLabel extends StringValue {
    public AmountLabel(String value) {
        super(value);
    }
}
