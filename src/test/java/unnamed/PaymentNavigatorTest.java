/*
 * Drives PaymentNavigator into a PaymentHostFragment under Robolectric. It checks the host's back
 * stack as one string built by stack(), and also checks delivered results and started intents. The
 * second test first resets and initialises the PurchaseComponent singleton.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import biz.lanbelix.monya.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import ru.rustore.sdk.pay.model.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentNavigatorTest {
    android.app.Application app = RuntimeEnvironment.getApplication();
    PaymentNavigator nav = new PaymentNavigator(app);
    PaymentHostFragment host = new PaymentHostFragment(app);
    PurchaseId id = new PurchaseId("p1");

    /**
     * Idles the main looper so pending fragment transactions run, checks each entry's fade-in
     * animation and that its tag equals its back stack name, then renders it as tag, pay-container
     * flag, arguments and a space, e.g. "PurchaseStateFragmentfalseBundle[{purchaseId=p1}] ".
     */
    String stack() {
        shadowOf(Looper.getMainLooper()).idle();
        String s = "";
        for (var t : host.hostManager.backStack) {
            var f = t.added.get(0);
            assertEquals(R.anim.sdk_pay_anim_fade_in, t.enterAnim);
            assertEquals(t.backStackName, f.tag);
            s += f.tag + (f.containerId == R.id.sdk_pay_pay_container) + f.arguments + " ";
        }
        return s;
    }

    @Test
    public void showScreensInHostManager() {
        // This call comes before hostFragment is set, and the expected string has only one state
        // entry, so it leaves the host untouched.
        nav.showPurchaseState(id);
        nav.hostFragment = host;
        nav.showPurchaseState(id);
        nav.showPaymentWeb(new Url("https://w"));
        assertEquals("PurchaseStateFragmentfalseBundle[{purchaseId=p1}] PaymentWebFragmenttrueBundle[{paymentUrl=https://w}] ", stack());
    }

    @Test
    public void popFirstWaitAndFinish() {
        // The start screen makes the pay sheet's view model, which needs the pay client.
        PurchaseComponent.instance = null;
        PurchaseComponent.init(app);
        nav.hostFragment = host;
        nav.showPurchaseStart(id);
        nav.showPurchaseOrWait(id);
        // Idling here commits the first state screen before the repeat call is made.
        stack();
        nav.showPurchaseOrWait(id);
        // The repeated showPurchaseOrWait added nothing, since the state screen was already shown.
        assertEquals("PurchaseStartFragmentfalseBundle[{purchaseId=p1}] PurchaseStateFragmentfalseBundle[{purchaseId=p1}] ", stack());
        nav.finish(EmptyResult.INSTANCE, true);
        // finish with true replaces the whole stack with a single result screen that carries the
        // result.
        assertEquals("PurchaseResultFragmentfalseBundle[{purchaseResult=" + EmptyResult.INSTANCE + "}] ", stack());
        nav.showPurchaseStart(id);
        assertEquals("PurchaseStartFragmentfalseBundle[{purchaseId=p1}] ", stack());
        nav.openUrl((String) null);
        nav.openSberPayRbs("sberpay://x", id);
        Intent i = shadowOf(app).getNextStartedActivity();
        // openUrl with null must return without throwing. The SberPay link opens as a VIEW intent
        // with NEW_TASK, which Android requires when starting from the application context the
        // navigator was built with.
        assertEquals(Intent.ACTION_VIEW + "sberpay://x" + Intent.FLAG_ACTIVITY_NEW_TASK, i.getAction() + i.getDataString() + i.getFlags());
        nav.finish(EmptyResult.INSTANCE, false);
        assertSame(EmptyResult.INSTANCE, host.result);
        assertTrue(host.hostManager.fragments.isEmpty());
    }
}
