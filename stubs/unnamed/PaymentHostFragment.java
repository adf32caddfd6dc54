// Stand-in for the pay SDK's payment screen (outside code): the host whose fragment manager holds the pay screens,
// and which closes with the purchase's result.
package unnamed;

import android.content.Context;

public final class PaymentHostFragment {
    public final FragmentHostManager hostManager;
    public PaymentResult result;
    // Who started the purchase hears the result when the sheet closes.
    public Continuation closed;

    public PaymentHostFragment(Context context) {
        this.hostManager = new FragmentHostManager(context);
    }

    public final FragmentHostManager getHostManager() {
        return hostManager;
    }

    // Closing drops every screen of the sheet; the result stays for whoever started the purchase.
    public final void finish(PaymentResult result) {
        this.result = result;
        hostManager.pendingActions.clear();
        for (FragmentTransaction entry : hostManager.backStack) {
            entry.pop();
        }
        hostManager.backStack.clear();
        hostManager.fragments.clear();
        if (closed != null) {
            closed.invoke(result);
        }
    }
}
