// Stand-in for the pay SDK's payment method item of the pay sheet list (outside code, not served by any registry).
package unnamed;

public final class SelectableMethod {
    public final PaymentMethod method;
    public final boolean selected;
    public final boolean available;

    public SelectableMethod(PaymentMethod method, boolean selected, boolean available) {
        this.method = method;
        this.selected = selected;
        this.available = available;
    }
}
