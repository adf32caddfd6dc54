// Stand-in for the pay SDK's ProductsRemoteSource in the products chain (outside code).
package unnamed;

public final class ProductsRemoteSource {
    public final ProductsRequestExecutor delegate;

    public ProductsRemoteSource(ProductsRequestExecutor delegate) {
        this.delegate = delegate;
    }
}
