// Stand-in for the pay SDK's ProductsInteractor in the products chain (outside code).
package unnamed;

public final class ProductsInteractor {
    public final ProductsRepository repository;

    public ProductsInteractor(ProductsRepository repository) {
        this.repository = repository;
    }
}
