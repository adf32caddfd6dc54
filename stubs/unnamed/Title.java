// Stand-in for the pay SDK's product title value (outside code).
package unnamed;

public final class Title {
    public final String value;

    public Title(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
