// Stand-in for the pay SDK's ProductsNetworkClient in the products chain (outside code).
package unnamed;

public final class ProductsNetworkClient {
    public final PaymentApiService delegate;

    public ProductsNetworkClient(PaymentApiService delegate) {
        this.delegate = delegate;
    }
}
