// Stand-in for the pay SDK's PackageName value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PackageName {
    public final String value;

    public PackageName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageName && java.util.Objects.equals(value, ((PackageName) o).value);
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
