// Stand-in for the pay SDK's DeveloperPayload value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class DeveloperPayload {
    public final String value;

    public DeveloperPayload(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeveloperPayload && java.util.Objects.equals(value, ((DeveloperPayload) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
