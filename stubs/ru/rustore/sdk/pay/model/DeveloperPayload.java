// Stand-in for the pay SDK's DeveloperPayload value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class DeveloperPayload extends StringValue {
    public DeveloperPayload(String value) {
        super(value);
    }
}
