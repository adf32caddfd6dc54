// Stand-in for Kotlin's MutableStateFlow holding the pay SDK's current client configuration (outside code).
package unnamed;

public final class ConfigFlow {
    private volatile Object value;

    public ConfigFlow(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
