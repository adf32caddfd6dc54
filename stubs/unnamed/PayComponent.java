// Stand-in for the pay SDK's pay component (outside code).
package unnamed;

public final class PayComponent {
    public final PayCore core;

    public PayComponent(PayCore core) {
        this.core = core;
    }
}
