// Stand-in for the pay SDK's InvoiceId value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class InvoiceId {
    public final String value;

    public InvoiceId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InvoiceId && java.util.Objects.equals(value, ((InvoiceId) o).value);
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
