// Stand-in for the pay SDK's purchase repository's error mapper: any error that is not the SDK's own becomes a
// RuStorePaymentCommonException (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class ProductRepositoryCallback implements Continuation {
    public final ProductPurchaseRepository repository;
    public final int kind;

    public ProductRepositoryCallback(ProductPurchaseRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    public static Throwable toPaymentError(Throwable error) {
        if (error instanceof RuStorePaymentException || error instanceof AuthorizationRequiredException || error instanceof SecurityCheckRequiredException) {
            return error;
        }
        return new RuStorePaymentException.RuStorePaymentCommonException(error.getMessage(), error);
    }

    @Override
    public final Object invoke(Object error) {
        return toPaymentError((Throwable) error);
    }
}
