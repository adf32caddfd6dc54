// Stand-in for the pay SDK's handler of a created wallet (kind 2) or mobile commerce (kind 1) payment (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class LaunchCallback implements Continuation {
    public final PaymentLauncher launcher;
    public final int kind;

    public LaunchCallback(PaymentLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    // Both kinds are paid without leaving the app: the state screen waits for the result.
    @Override
    public final Object invoke(Object purchaseId) {
        launcher.navigationService.navigator.showPurchaseOrWait((PurchaseId) purchaseId);
        return SuspendedValue.INSTANCE;
    }
}
