// Stand-in for the pay SDK's purchase API, the network edge of purchase reads (outside code).
package unnamed;

public final class PurchaseApi {
    public final RequestFactory requestFactory;

    public PurchaseApi(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
