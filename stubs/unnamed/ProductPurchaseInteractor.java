// Stand-in for the pay SDK's product purchase interactor (outside code, not served by any registry).
package unnamed;

public final class ProductPurchaseInteractor {
    public final ProductPurchaseRepository repository;
    public final WebAuthorizationService authorization;

    public ProductPurchaseInteractor(ProductPurchaseRepository repository, WebAuthorizationService authorization) {
        this.repository = repository;
        this.authorization = authorization;
    }
}
