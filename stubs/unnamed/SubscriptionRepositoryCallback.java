// Stand-in for the pay SDK's subscription repository's error mapper, the same as the product one (outside code).
package unnamed;

public final class SubscriptionRepositoryCallback implements Continuation {
    public final SubscriptionPurchaseRepository repository;
    public final int kind;

    public SubscriptionRepositoryCallback(SubscriptionPurchaseRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        return ProductRepositoryCallback.toPaymentError((Throwable) error);
    }
}
