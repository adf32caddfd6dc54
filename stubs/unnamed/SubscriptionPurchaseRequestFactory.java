// Stand-in for the pay SDK's request factory of a subscription purchase for the pay sheet; subscriptions are one-step (outside code).
package unnamed;

import java.util.concurrent.Callable;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.PurchaseType;

public final class SubscriptionPurchaseRequestFactory implements Callable {
    public final SubscriptionPurchaseDataSource dataSource;
    public final ProductPurchaseParams params;
    public final boolean loyaltyEnabled;

    public SubscriptionPurchaseRequestFactory(SubscriptionPurchaseDataSource dataSource, ProductPurchaseParams params, boolean loyaltyEnabled) {
        this.dataSource = dataSource;
        this.params = params;
        this.loyaltyEnabled = loyaltyEnabled;
    }

    @Override
    public final Object call() {
        return new PurchaseSheetRequest(params, PurchaseType.ONE_STEP, loyaltyEnabled);
    }
}
