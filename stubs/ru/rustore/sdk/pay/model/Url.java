// Stand-in for the pay SDK's Url value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Url implements java.io.Serializable {
    public final String value;

    public Url(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Url && java.util.Objects.equals(value, ((Url) o).value);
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
