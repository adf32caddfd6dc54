// Stand-in for the pay SDK's AmountLabel value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AmountLabel {
    public final String value;

    public AmountLabel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmountLabel && java.util.Objects.equals(value, ((AmountLabel) o).value);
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
