// Stand-in for the pay SDK's saved-card binding id value (outside code).
package unnamed;

import java.io.Serializable;

public final class BindingId implements Serializable {
    public final String value;

    public BindingId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BindingId && value.equals(((BindingId) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
