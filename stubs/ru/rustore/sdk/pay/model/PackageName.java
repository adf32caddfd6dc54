// Stand-in for the pay SDK's PackageName value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PackageName extends StringValue {
    public PackageName(String value) {
        super(value);
    }
}
