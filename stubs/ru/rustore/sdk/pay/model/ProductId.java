// Stand-in for the pay SDK's ProductId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class ProductId {
    public final String value;

    public ProductId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductId && java.util.Objects.equals(value, ((ProductId) o).value);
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
