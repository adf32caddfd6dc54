// Stand-in for the pay SDK's shared static helpers (outside code, merged by its shrinker): the screen transaction,
// the subscribe-on step and the purchase-type names.
package unnamed;

import java.util.concurrent.Executor;

public final class FragmentTransactions {
    // Codes are the purchase type's position from 1; 0 stands for none.
    static final String[] PURCHASE_TYPES = {"null", "PRODUCT", "SUBSCRIPTION", "APPLICATION"};

    public static FragmentTransaction beginTransaction(FragmentHostManager manager, int animation) {
        FragmentTransaction transaction = new FragmentTransaction(manager);
        transaction.enterAnim = animation;
        return transaction;
    }

    // The first argument is only null-checked, as the shrunk call site did.
    public static SubscribeOnSingle subscribeOn(Executor checked, ReactiveSingle source, Executor scheduler) {
        checked.getClass();
        return new SubscribeOnSingle(source, scheduler);
    }

    public static String toStringValue(int code) {
        return PURCHASE_TYPES[code];
    }
}
