// Stand-in for the pay SDK's PurchaseId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PurchaseId implements java.io.Serializable {
    public final String value;

    public PurchaseId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PurchaseId && java.util.Objects.equals(value, ((PurchaseId) o).value);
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
