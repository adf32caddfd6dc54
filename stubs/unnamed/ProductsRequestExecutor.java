// Stand-in for the pay SDK's ProductsRequestExecutor in the products chain (outside code).
package unnamed;

public final class ProductsRequestExecutor {
    public final ProductsNetworkClient delegate;

    public ProductsRequestExecutor(ProductsNetworkClient delegate) {
        this.delegate = delegate;
    }
}
