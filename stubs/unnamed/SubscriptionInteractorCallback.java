// Stand-in for the pay SDK's subscription interactor steps, the same as the product ones (outside code).
package unnamed;

public final class SubscriptionInteractorCallback implements Continuation {
    public final SubscriptionPurchaseInteractor interactor;
    public final int kind;

    public SubscriptionInteractorCallback(SubscriptionPurchaseInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Object result = ProductInteractorCallback.run(kind, value, interactor.authorization);
        if (kind == 2) {
            interactor.repository.purchase = ((StateChange) result).info;
        }
        return result;
    }
}
