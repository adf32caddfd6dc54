// Stand-in for the pay SDK's remote source of subscription purchases: the request factory at the network edge (outside code).
package unnamed;

public final class SubscriptionPurchaseDataSource {
    public final RequestFactory executor;

    public SubscriptionPurchaseDataSource(RequestFactory executor) {
        this.executor = executor;
    }
}
