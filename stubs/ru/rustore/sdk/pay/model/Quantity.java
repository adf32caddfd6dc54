// Stand-in for the pay SDK's Quantity value (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Quantity {
    public final int value;

    public Quantity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Quantity && value == ((Quantity) o).value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
