// Stand-in for the pay SDK's purchase availability source: purchases are available when the app store's app is installed (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class StatusSource {
    public final StoreStateSource storeState;

    public StatusSource(StoreStateSource storeState) {
        this.storeState = storeState;
    }

    // The check runs on the io scheduler.
    public ReactiveSingle load(StatusRequest request) {
        return new ScheduledSingle(new CallableSingle(request), PaySchedulers.io(), 0);
    }

    public PurchaseAvailabilityResult check() {
        if (!storeState.refresh()) {
            throw new RuStorePaymentException.RuStorePaymentCommonException("RuStore is not installed", null);
        }
        return new PurchaseAvailabilityResult(true, null);
    }
}
