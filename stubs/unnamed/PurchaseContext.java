// Stand-in for the pay SDK's purchase context: its client configuration and its purchase mapper (outside code).
package unnamed;

public final class PurchaseContext {
    public final ClientConfig config;
    public final PurchaseMapper mapper = new PurchaseMapper();

    public PurchaseContext(ClientConfig config) {
        this.config = config;
    }
}
