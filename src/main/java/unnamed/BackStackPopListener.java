/*
 * Defers one purchase screen until the fragment back stack next changes. On that change the
 * listener unregisters itself. If the weakly held navigator still exists, it shows the stored
 * PaymentResult when kind is 1, and otherwise starts a purchase for the stored PurchaseId.
 */
package unnamed;

import java.lang.ref.WeakReference;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class BackStackPopListener {
    public final FragmentHostManager manager;
    public final WeakReference navigatorRef;
    public final Object value;
    public final int kind;

    public BackStackPopListener(FragmentHostManager manager, WeakReference navigatorRef, Object value, int kind) {
        this.manager = manager;
        this.navigatorRef = navigatorRef;
        this.value = value;
        this.kind = kind;
    }

    // Acts once: it leaves the listeners first, and does nothing when the navigator is gone.
    public final void onBackStackChanged() {
        manager.backStackChangedListeners.remove(this);
        PaymentNavigator navigator = (PaymentNavigator) navigatorRef.get();
        if (navigator == null) {
            return;
        }
        if (kind == 1) {
            navigator.showPurchaseResult((PaymentResult) value, false);
        } else {
            navigator.showPurchaseStart((PurchaseId) value);
        }
    }
}
