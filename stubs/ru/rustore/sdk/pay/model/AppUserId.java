// Stand-in for the pay SDK's AppUserId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AppUserId extends StringValue {
    public AppUserId(String value) {
        super(value);
    }
}
