// Stand-in for the pay SDK's AppUserId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AppUserId {
    public final String value;

    public AppUserId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppUserId && java.util.Objects.equals(value, ((AppUserId) o).value);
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
