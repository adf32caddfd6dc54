// Stand-in for the pay SDK's ProductsRepository in the products chain (outside code).
package unnamed;

public final class ProductsRepository {
    public final ProductsRemoteSource delegate;

    public ProductsRepository(ProductsRemoteSource delegate) {
        this.delegate = delegate;
    }
}
