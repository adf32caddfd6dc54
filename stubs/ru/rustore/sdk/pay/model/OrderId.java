// Stand-in for the pay SDK's OrderId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class OrderId {
    public final String value;

    public OrderId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderId && java.util.Objects.equals(value, ((OrderId) o).value);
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
