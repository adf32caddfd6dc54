// Stand-in for what the pay SDK's single-string value classes share (outside code): the value, equality by class
// and value, and the value as text.
package ru.rustore.sdk.pay.model;

public abstract class StringValue implements java.io.Serializable {
    public final String value;

    protected StringValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && java.util.Objects.equals(value, ((StringValue) o).value);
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
