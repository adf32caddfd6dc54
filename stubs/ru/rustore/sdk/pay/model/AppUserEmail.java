// Stand-in for the pay SDK's AppUserEmail value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AppUserEmail extends StringValue {
    public AppUserEmail(String value) {
        super(value);
    }
}
