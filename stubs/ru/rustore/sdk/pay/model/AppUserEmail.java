// Stand-in for the pay SDK's AppUserEmail value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AppUserEmail {
    public final String value;

    public AppUserEmail(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppUserEmail && java.util.Objects.equals(value, ((AppUserEmail) o).value);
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
