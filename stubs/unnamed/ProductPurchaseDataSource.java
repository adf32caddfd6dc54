// Stand-in for the pay SDK's remote source of product purchases: the request factory at the network edge (outside code).
package unnamed;

public final class ProductPurchaseDataSource {
    public final RequestFactory executor;

    public ProductPurchaseDataSource(RequestFactory executor) {
        this.executor = executor;
    }
}
