/*
 * Drives the pay plugin end to end through a real MainActivity. Each call sends an argument list
 * on the channel "ru.rustore.sdk.pay/<code>". The reply is a list holding either the single result
 * or an error type name followed by its message. The tests cover lookup, one- and two-step
 * purchases, the pay sheet, filtered listing, store availability, acknowledge, confirm and cancel,
 * device info, and argument and missing-client errors. PayBackend plays the back end, and a test
 * marks a purchase paid there before repeating the same call. The component is rebuilt before each
 * test, while PayBackend.purchases and themeHolder are static and keep their values across calls.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import biz.lanbelix.monya.MainActivity;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ru.rustore.sdk.pay.model.SdkTheme;

@RunWith(RobolectricTestRunner.class)
public class PayOperationTest {
    MainActivity activity;

    @Before
    public void start() {
        // Cleared first, so the activity setup builds a new component for this test.
        PurchaseComponent.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls up to 500 times every 10 ms while idling the main looper. With closeSheet, a sheet
     * that has left LoadingContent is finished with an empty result, so purchases get an answer
     * without any user input.
     */
    RestorationResult await(RestorationResult r, boolean closeSheet) throws Exception {
        for (int i = 0; i < 500 && !r.answered; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            // A purchase's pay sheet is closed once it has loaded.
            PurchaseStartFragment start = sheet();
            if (closeSheet && start != null && !(start.viewModel.stateHolder.state instanceof LoadingContent)) {
                navigator().finish(EmptyResult.INSTANCE, false);
            }
        }
        return r;
    }

    List call(int code, Object... args) throws Exception {
        // Invokes the numbered method with the arguments and returns the reply list, closing any
        // pay sheet on the way.
        return (List) await(activity.invokeMethod("ru.rustore.sdk.pay/" + code, "call", Arrays.asList(args)), true).value;
    }

    PaymentNavigator navigator() {
        return ((NavigationService) PurchaseComponent.instance.navigationService.getValue()).navigator;
    }

    PurchaseStartFragment sheet() {
        PaymentHostFragment host = navigator().hostFragment;
        // Null until a host exists and has a fragment; the first fragment is cast as the start
        // sheet.
        return host == null || host.hostManager.fragments.isEmpty() ? null : (PurchaseStartFragment) host.hostManager.fragments.get(0);
    }

    Object ok(int code, Object... args) throws Exception {
        List r = call(code, args);
        // A success reply has exactly one element; on failure the assertion message prints the
        // whole error list.
        assertEquals(r.toString(), 1, r.size());
        return r.get(0);
    }

    // The first call makes the purchase unpaid; the same order id then answers it once paid.
    Map paid(int code, Object... args) throws Exception {
        // The unpaid reply reads "Purchase <id> is not paid: ...", so the second space-separated
        // word is the id; for example "Purchase abc is not paid: INVOICE_CREATED" gives "abc".
        PayBackend.markPaid(((String) call(code, args).get(1)).split(" ")[1]);
        return (Map) ok(code, args);
    }

    PayCore core() {
        return ((ComponentProvider) PurchaseComponent.instance.components.getValue()).payComponent().core;
    }

    @Test
    public void purchaseById() throws Exception {
        // Code 3 buys the product with order id "o0"; the remaining six arguments are left null.
        Map p = paid(3, "prod", "o0", null, null, null, null, null, null);
        assertEquals("ONE_STEP", p.get("purchaseType"));
        // Code 0 looks a purchase up by id and returns an equal map.
        assertEquals(p, ok(0, p.get("purchaseId")));
        assertEquals("Purchase nope not found", call(0, "nope").get(1));
    }

    @Test
    public void purchaseOpensThePaySheetUntilItCloses() throws Exception {
        // Sheet closing is off, so the call stays pending while the sheet is driven by hand.
        RestorationResult r = await(activity.invokeMethod("ru.rustore.sdk.pay/3", "call", Arrays.asList("con_a", "o10", 2, null, null, null, null, null)), false);
        assertFalse(r.answered);
        PurchaseCreationViewModel vm = sheet().viewModel;
        ProductPurchaseContent s = (ProductPurchaseContent) vm.stateHolder.state;
        // The payable text is price times quantity 2, integer-divided by 100, plus the ruble sign;
        // a price of 12345 would give 246.
        assertEquals(PayBackend.price("con_a") * 2 / 100 + " \u20bd", s.amountText.payable);
        // Picking mobile commerce and retrying stores that method on the back-end purchase and
        // pushes the state screen second on the back stack.
        vm.onPaymentMethodSelected(MobileCommerceMethod.INSTANCE);
        vm.retryPayment();
        await(r, false);
        String id = s.purchaseInfo.purchaseId.getValue();
        assertEquals("MOBILE_COMMERCE", PayBackend.purchases.get(id).getString("paymentMethod"));
        assertEquals("PurchaseStateFragment", navigator().hostFragment.hostManager.backStack.get(1).backStackName);
        assertTrue(((ProductPurchaseContent) vm.stateHolder.state).processing);
        // Finishing the sheet resolves the pending call with a not-paid error and removes the
        // sheet.
        navigator().finish(EmptyResult.INSTANCE, false);
        assertEquals("Purchase " + id + " is not paid: INVOICE_CREATED", ((List) await(r, false).value).get(1));
        assertNull(sheet());
        PayBackend.markPaid(id);
        // Code 4 with the same product and order id returns that same purchase once it is paid.
        assertEquals(id, ((Map) ok(4, "con_a", "o10", 2, null, null, null, null)).get("purchaseId"));
    }

    @Test
    public void purchasesFilteredByTypeStatusAndAckState() throws Exception {
        // One-step product, two-step consumable and a subscription, all paid, so the listing has
        // three known ids.
        Object one = paid(3, "prod", "o1", null, null, null, null, null, null).get("purchaseId");
        Object two = paid(4, "con", "o1", null, null, null, null, null).get("purchaseId");
        Object sub = paid(3, "sub", "o1", null, null, null, null, null, null).get("purchaseId");
        // Null type and status with UNSPECIFIED acknowledgement apply no filter.
        List<Map> all = (List) ok(1, null, null, AcknowledgementStateCommon.UNSPECIFIED);
        // Each id is matched with a trailing comma, so one id cannot match as the prefix of
        // another.
        assertTrue(all.toString(), all.toString().contains(one + ",") && all.toString().contains(two + ",") && all.toString().contains(sub + ","));
        List<Map> some = (List) ok(1, ProductTypeCommon.CONSUMABLE_PRODUCT, PurchaseStatusCommon.PAID, AcknowledgementStateCommon.NOT_ACKNOWLEDGED);
        assertTrue(some.toString().contains(two + ","));
        for (Map p : some) {
            assertEquals("CONSUMABLE_PRODUCT", p.get("productType"));
            assertEquals("PAID", p.get("status"));
            assertEquals("NOT_ACKNOWLEDGED", p.get("acknowledgementState"));
        }
        // A subscription left unpaid shows up under INVOICE_CREATED.
        Object unpaid = call(3, "sub", "o2", null, null, null, null, null, null).get(1).toString().split(" ")[1];
        assertTrue(ok(1, ProductTypeCommon.SUBSCRIPTION, PurchaseStatusCommon.INVOICE_CREATED, null).toString().contains(unpaid + ","));
        // A paid subscription is listed as ACTIVE, never as PAID, which is why the query below is
        // empty.
        some = (List) ok(1, ProductTypeCommon.SUBSCRIPTION, PurchaseStatusCommon.ACTIVE, null);
        assertTrue(some.toString().contains(sub + ","));
        for (Map p : some) {
            assertEquals("ACTIVE", p.get("status"));
        }
        assertEquals(0, ((List) ok(1, ProductTypeCommon.SUBSCRIPTION, PurchaseStatusCommon.PAID, null)).size());
    }

    @Test
    public void availabilityFollowsTheStoreApp() throws Exception {
        // Code 2 takes no arguments.
        Map a = (Map) ok(2);
        assertEquals(false, a.get("isAvailable"));
        assertEquals("RuStore is not installed", a.get("cause"));
        PackageInfo store = new PackageInfo();
        store.packageName = "ru.vk.store";
        // Once a package named ru.vk.store is installed, the store counts as available and the
        // cause is null.
        shadowOf(activity.getPackageManager()).installPackage(store);
        a = (Map) ok(2);
        assertEquals(true, a.get("isAvailable"));
        assertNull(a.get("cause"));
    }

    @Test
    public void purchaseWithPreferredTypeAndTheme() throws Exception {
        // This first call ends unpaid, yet the DARK theme is already stored by then.
        List r = call(3, "con", "o3", 2, "pl", "u", "e@x", PurchaseTypeCommon.TWO_STEP, SdkThemeCommon.DARK);
        assertTrue(r.get(1).toString().endsWith(" is not paid: INVOICE_CREATED"));
        assertEquals(SdkTheme.DARK, RuStorePayClientImpl.themeHolder.get());
        // A later call with a null theme stores LIGHT.
        Map p = paid(3, "con", "o3", 2, "pl", "u", "e@x", PurchaseTypeCommon.TWO_STEP, null);
        assertEquals("TWO_STEP", p.get("purchaseType"));
        assertEquals(2, p.get("quantity"));
        assertEquals("pl", p.get("developerPayload"));
        assertEquals(SdkTheme.LIGHT, RuStorePayClientImpl.themeHolder.get());
        // A subscription asked for in two steps is refused with a BAD_REQUEST message.
        assertEquals("BAD_REQUEST: A subscription can't be bought in two steps", call(3, "sub", null, null, null, null, null, PurchaseTypeCommon.TWO_STEP, null).get(1));
    }

    @Test
    public void invalidDeeplinkSchemeFailsAtOnce() throws Exception {
        Bundle meta = new Bundle();
        meta.putString("sdk_pay_scheme_value", "1pay");
        // The plugin rejects this scheme value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
        int count = PayBackend.purchases.size();
        // Purchase codes 3 and 4 each fail with the deeplink error.
        for (int code = 3; code < 5; code++) {
            List r = call(code, "prod", "o5", null, null, null, null, null, null);
            assertEquals("RuStorePaymentCommonException", r.get(0));
            assertTrue(r.get(1).toString().startsWith("Invalid deeplink scheme."));
        }
        // No back-end purchase was created by either failed call.
        assertEquals(count, PayBackend.purchases.size());
    }

    @Test
    public void twoStepPurchase() throws Exception {
        // Code 4 takes seven arguments, the last one being the theme.
        Map p = paid(4, "prod", "o4", null, null, null, null, SdkThemeCommon.DARK);
        assertEquals("TWO_STEP", p.get("purchaseType"));
        assertEquals("PAID", p.get("status"));
        assertEquals(SdkTheme.DARK, RuStorePayClientImpl.themeHolder.get());
    }

    @Test
    public void confirmAndCancelLogTheirEvents() throws Exception {
        Object id = paid(4, "prod", "o6", null, null, null, null, null).get("purchaseId");
        // Code 5 confirms with payload "done" and answers null.
        assertNull(ok(5, id, "done"));
        Map p = (Map) ok(0, id);
        assertEquals("CONFIRMED", p.get("status"));
        assertEquals("done", p.get("developerPayload"));
        // Code 7 refuses a purchase that is already confirmed.
        assertTrue(call(7, id).get(1).toString().startsWith("Only an unconfirmed two-step purchase can be cancelled"));
        Object other = call(4, "prod", "o7", null, null, null, null, null).get(1).toString().split(" ")[1];
        // The second purchase is unpaid, so it cannot be confirmed but can be cancelled.
        assertTrue(call(5, other, null).get(1).toString().startsWith("Only a paid two-step purchase can be confirmed"));
        assertNull(ok(7, other));
        assertEquals("CANCELLED", ((Map) ok(0, other)).get("status"));
        // Four events for two confirms and two cancels: attempts are logged whether or not they
        // succeed.
        List<Pair> events = core().analytics.eventLogger.events;
        assertEquals("[paySheet.purchaseProduct.confirmed, paySheet.purchaseProduct.cancelled, paySheet.purchaseProduct.confirmed, paySheet.purchaseProduct.cancelled]",
                Arrays.toString(events.stream().map(e -> e.first).toArray()));
        // The last event is the successful cancel, and its parameters end with that purchase id.
        assertEquals("{sdkName=ru.rustore.sdk:pay, sdkType=FLUTTER, sdkVersion=11.1.0, sandbox=0, without_rustore=true, package_name=biz.lanbelix.monya, purchaseId=" + other + "}",
                events.get(3).second.toString());
    }

    @Test
    public void acknowledgeWithPayloadWhenGiven() throws Exception {
        Object id = paid(3, "prod", "o8", null, "first", null, null, null, null).get("purchaseId");
        // Code 6 with ACKNOWLEDGED and a null payload keeps the payload "first".
        assertEquals("ACKNOWLEDGED", ok(6, id, AcknowledgementStateCommon.ACKNOWLEDGED, null));
        assertEquals("first", ((Map) ok(0, id)).get("developerPayload"));
        // UNSPECIFIED comes back as UNKNOWN, and the new payload replaces the old one.
        assertEquals("UNKNOWN", ok(6, id, AcknowledgementStateCommon.UNSPECIFIED, "second"));
        Map p = (Map) ok(0, id);
        assertEquals("second", p.get("developerPayload"));
        assertEquals("UNKNOWN", p.get("acknowledgementState"));
        Object unpaid = call(3, "prod", "o9", null, null, null, null, null, null).get(1).toString().split(" ")[1];
        // An unpaid purchase cannot be acknowledged.
        assertTrue(call(6, unpaid, AcknowledgementStateCommon.ACKNOWLEDGED, null).get(1).toString().startsWith("Only a paid purchase can be acknowledged"));
    }

    @Test
    public void deviceInfo() throws Exception {
        Map d = (Map) ok(8);
        // Values Robolectric reports for the device.
        assertEquals("robolectric", d.get("model"));
        assertEquals("15", d.get("osVersion"));
    }

    @Test
    public void badArgumentsAndNoClientFailBeforeAnyRequest() throws Exception {
        // A null purchase id is answered with a NullPointerException entry instead of being
        // thrown.
        RestorationResult r = activity.invokeMethod("ru.rustore.sdk.pay/0", "call", Arrays.asList((Object) null));
        assertEquals("NullPointerException", ((List) r.value).get(0));
        r = activity.invokeMethod("ru.rustore.sdk.pay/6", "call", Arrays.asList("id", null, null));
        assertEquals("NullPointerException", ((List) r.value).get(0));
        // Without a component, codes 0 through 8 all answer RuStorePayClientNotCreated.
        PurchaseComponent.instance = null;
        // Reset so the check below shows that only code 3 stores the DARK theme before failing.
        RuStorePayClientImpl.themeHolder.set(SdkTheme.LIGHT);
        for (int code = 0; code < 9; code++) {
            // Code 1 takes three arguments; the others get eight, with an acknowledgement state
            // only for code 6.
            r = activity.invokeMethod("ru.rustore.sdk.pay/" + code, "call", code == 1 ? Arrays.asList(null, null, null)
                    : Arrays.asList("id", code == 6 ? AcknowledgementStateCommon.ACKNOWLEDGED : null, null, null, null, null, null, SdkThemeCommon.DARK));
            assertEquals("RuStorePayClientNotCreated", ((List) r.value).get(0));
            assertEquals(code == 3, RuStorePayClientImpl.themeHolder.get() == SdkTheme.DARK);
        }
    }
}
