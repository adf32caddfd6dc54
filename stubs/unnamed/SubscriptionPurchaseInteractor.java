// Stand-in for the pay SDK's subscription purchase interactor (outside code, not served by any registry).
package unnamed;

public final class SubscriptionPurchaseInteractor {
    public final SubscriptionPurchaseRepository repository;
    public final WebAuthorizationService authorization;

    public SubscriptionPurchaseInteractor(SubscriptionPurchaseRepository repository, WebAuthorizationService authorization) {
        this.repository = repository;
        this.authorization = authorization;
    }
}
