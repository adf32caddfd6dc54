/*
 * Exercises PurchaseCreationViewModel against the PurchaseComponent that MainActivity builds under
 * Robolectric, reaching into its repositories and services to plant inputs and read effects. Setup
 * points the navigator at a local PaymentHostFragment and keeps the analytics tracker's event
 * list, so tests can check opened screens, delivered results and logged events. vm() plants an
 * active purchase and waits for the sheet to leave loading, and tests then call onStateChanged
 * directly to force chosen states. Work arrives through the main looper and other threads, so
 * idle() polls a condition rather than idling once.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import biz.lanbelix.monya.MainActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.rustore.sdk.pay.model.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseCreationViewModelTest {
    PurchaseComponent c;
    PaymentHostFragment host;
    List<Pair> events;
    ProductSource product = new ProductSource(PurchaseType.ONE_STEP);

    @Before
    public void start() {
        // Clearing the singleton makes the activity setup below build a fresh component, so
        // nothing carries over between tests.
        PurchaseComponent.instance = null;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        c = PurchaseComponent.instance;
        // From here on, navigation goes to this host, so its manager records every screen the view
        // model opens.
        host = new PaymentHostFragment(a);
        ((NavigationService) c.navigationService.getValue()).navigator.hostFragment = host;
        // This is the live list: tests read the event name from first and its parameter map from
        // second, and may clear it.
        events = ((AnalyticsService) c.analyticsService.getValue()).tracker.events;
    }

    /**
     * Runs at most 300 rounds of idling the main looper and sleeping 10 ms, about 3 s of sleep in
     * all. On timeout it returns quietly and the following assertions report the failure.
     */
    void idle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A null source plants no active purchase and skips waiting, because the predicate is true at
     * once. Otherwise it stores quantity 2 and a fresh order id from nanoTime, then waits until
     * the state is no longer LoadingContent.
     */
    PurchaseCreationViewModel vm(PurchaseRequestSource source, String id) throws Exception {
        ((ActivePurchaseRepository) c.activePurchaseRepository.getValue()).storage.holder.value = source == null ? null
                : new ActivePurchase(source, new ProductPurchaseParams(new ProductId(id), new Quantity(2), new OrderId("o" + System.nanoTime()), null, null, null));
        PurchaseCreationViewModel vm = new PurchaseCreationViewModel();
        idle(() -> source == null || !(vm.stateHolder.state instanceof LoadingContent));
        return vm;
    }

    /**
     * Reads the i-th method row from either sheet kind; any other state type fails the cast.
     */
    static SelectableMethod item(Object state, int i) {
        return (SelectableMethod) (state instanceof ProductPurchaseContent ? ((ProductPurchaseContent) state).methods : ((SubscriptionPurchaseContent) state).methods).get(i);
    }

    /**
     * Only the provider number, amount label and product status vary; the product details always
     * hold quantity 1.
     */
    static PurchaseInfo info(int provider, String label, ProductPurchaseStatus status) {
        PurchaseId id = new PurchaseId("p");
        return new PurchaseInfo(id, new InvoiceId("i"), null, new ProductId("x"), PurchaseType.ONE_STEP, ProductType.CONSUMABLE_PRODUCT, true, provider,
                new ProductDetails(id, new InvoiceId("i"), new Quantity(1), new AmountLabel(label), status));
    }

    /**
     * The data string of the next activity started on the application shows which link a call
     * opened.
     */
    String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void productSheetLoadsFromTheBackEnd() throws Exception {
        ProductPurchaseContent s = (ProductPurchaseContent) vm(product, "con1").stateHolder.state;
        // Total and payable show the same back-end amount for this product.
        assertEquals("80 \u20bd", s.amountText.total);
        assertEquals("80 \u20bd", s.amountText.payable);
        assertFalse(s.processing);
        // With no earlier choice, the wallet is selected and its row, the first, is flagged.
        assertSame(WalletMethod.INSTANCE, s.selectedMethod);
        assertTrue(item(s, 0).selected);
        assertEquals("con1", s.purchaseInfo.productId.getValue());
        // Loading logs PaySheetLoaded, carrying the purchase id, before PaySheetShown.
        assertEquals("PaySheetLoaded", events.get(0).first);
        assertEquals(s.purchaseInfo.purchaseId.getValue(), ((java.util.Map) events.get(0).second).get("purchaseId"));
        assertEquals("PaySheetShown", events.get(1).first);
    }

    @Test
    public void subscriptionSheetAndLoyaltyBadgeLoad() throws Exception {
        SubscriptionPurchaseContent s = (SubscriptionPurchaseContent) vm(SubscriptionSource.INSTANCE, "sub1").stateHolder.state;
        // A subscription sheet lists its periods as text and defaults to PSP cards rather than the
        // wallet.
        assertEquals(List.of("1 month"), s.periods);
        assertSame(PspCardsMethod.INSTANCE, s.selectedMethod);
        assertTrue(item(s, 0).available);
        assertSame(NoBadge.INSTANCE, s.badge);
        assertEquals("PaySheetLoaded", events.get(0).first);
        ((FeatureConfigProvider) c.featureConfigProvider.getValue()).config = new FeatureConfigProvider.Config(false, true);
        // With the second Config flag on, a product sheet gets a bonus badge of 8 points and a
        // shown loyalty header.
        ProductPurchaseContent p = (ProductPurchaseContent) vm(product, "con2").stateHolder.state;
        assertEquals(8, ((BonusPointsBadge) p.badge).points);
        assertTrue(p.header instanceof ShownLoyaltyHeader);
    }

    @Test
    public void stateRulesAmountsProcessingAndConsent() throws Exception {
        PurchaseCreationViewModel vm = vm(null, null);
        List m = List.of(WalletMethod.INSTANCE, PspCardsMethod.INSTANCE);
        // Amounts are in kopecks. 15050 shows as 150,50 rubles, the zero discount as no text, 500
        // as -5 rubles and 14550 as 145,50 rubles, so the breakdown wins over the 1,00 label.
        vm.onStateChanged(new PaymentStatus(m, PspCardsMethod.INSTANCE, PermissionStatus.DENIED,
                new LoyaltyInfo(NoProgram.INSTANCE, "p", 0, new AmountBreakdown(15050, 0, 500, 14550))), info(1, "1,00", ProductPurchaseStatus.PROCESSING), false);
        ProductPurchaseContent s = (ProductPurchaseContent) vm.stateHolder.state;
        assertEquals("150,50 \u20bd", s.amountText.total);
        assertNull(s.amountText.discount);
        assertEquals("-5 \u20bd", s.amountText.extraDiscount);
        assertEquals("145,50 \u20bd", s.amountText.payable);
        // PROCESSING status marks the sheet as processing, and the PSP cards choice passed in is
        // kept.
        assertTrue(s.processing);
        assertSame(PspCardsMethod.INSTANCE, s.selectedMethod);
        // Provider 1 with DENIED consent makes the PSP cards row unavailable.
        assertFalse(item(s, 1).available);
        // With no breakdown the label itself is the total, a null choice falls back to the first
        // method, and NOT_REQUESTED consent still blocks the cards row.
        vm.onStateChanged(new PaymentStatus(m, null, PermissionStatus.NOT_REQUESTED, null), info(1, "150,50 \u20bd", ProductPurchaseStatus.PAID), true);
        s = (ProductPurchaseContent) vm.stateHolder.state;
        assertEquals("150,50 \u20bd", s.amountText.total);
        assertFalse(s.processing);
        assertSame(WalletMethod.INSTANCE, s.selectedMethod);
        assertFalse(item(s, 1).available);
        // GRANTED consent unlocks the row, and a 150,00 label is shown as 150 rubles without its
        // zero fraction.
        vm.onStateChanged(new PaymentStatus(m, null, PermissionStatus.GRANTED, null), info(1, "150,00 \u20bd", ProductPurchaseStatus.PAID), true);
        assertTrue(item(vm.stateHolder.state, 1).available);
        assertEquals("150 \u20bd", ((ProductPurchaseContent) vm.stateHolder.state).amountText.payable);
        // Under provider 2 the cards row stays available even with DENIED consent.
        vm.onStateChanged(new PaymentStatus(m, null, PermissionStatus.DENIED, null), info(2, "1", ProductPurchaseStatus.PAID), true);
        assertTrue(item(vm.stateHolder.state, 1).available);
    }

    @Test
    public void methodSelectionUpdatesOrOpensConsent() throws Exception {
        PurchaseCreationViewModel vm = vm(product, "con3");
        // Clearing the list makes the event indexes below count only from these selections.
        events.clear();
        // An ordinary method is applied at once: the row flags flip, the choice is saved in the
        // repository and an event is logged.
        vm.onPaymentMethodSelected(SbpQrMethod.INSTANCE);
        ProductPurchaseContent s = (ProductPurchaseContent) vm.stateHolder.state;
        assertSame(SbpQrMethod.INSTANCE, s.selectedMethod);
        assertTrue(item(s, 1).selected);
        assertFalse(item(s, 0).selected);
        assertSame(SbpQrMethod.INSTANCE, ((SelectedMethodRepository) c.selectedMethodRepository.getValue()).selected);
        assertEquals("PaySheetPaymentMethodSelected", events.get(0).first);
        // PSP cards without granted consent opens ConsentFragment asynchronously and leaves SBP QR
        // selected.
        vm.onPaymentMethodSelected(PspCardsMethod.INSTANCE);
        idle(() -> !host.hostManager.backStack.isEmpty());
        assertEquals("PaySheetPaymentPSPCardsClick", events.get(1).first);
        assertEquals("ConsentFragment", host.hostManager.backStack.get(0).backStackName);
        assertEquals(PermissionStatus.NOT_REQUESTED, host.hostManager.fragments.get(0).arguments.get("consentStatus"));
        assertSame(SbpQrMethod.INSTANCE, ((ProductPurchaseContent) vm.stateHolder.state).selectedMethod);
    }

    @Test
    public void retryPaymentPaysByTheSelectedMethod() throws Exception {
        PurchaseCreationViewModel vm = vm(product, "con4");
        // With the default wallet choice, retry pays at once: the back end records WALLET and the
        // state screen opens.
        vm.retryPayment();
        // The screen change and the reloaded status arrive on their own: wait for both.
        idle(() -> !host.hostManager.backStack.isEmpty() && vm.stateHolder.state instanceof ProductPurchaseContent p && p.processing);
        ProductPurchaseContent s = (ProductPurchaseContent) vm.stateHolder.state;
        assertTrue(s.processing);
        assertEquals("WALLET", PayBackend.purchases.get(s.purchaseInfo.purchaseId.getValue()).getString("paymentMethod"));
        assertEquals("PurchaseStateFragment", host.hostManager.backStack.get(0).backStackName);
        // After switching to SBP QR, retry puts the QR screen above the state screen and logs
        // PaySheetPayClick last.
        vm.onPaymentMethodSelected(SbpQrMethod.INSTANCE);
        vm.retryPayment();
        idle(() -> host.hostManager.backStack.size() > 1);
        assertEquals("SbpQrFragment", host.hostManager.backStack.get(1).backStackName);
        assertEquals("PaySheetPayClick", events.get(events.size() - 1).first);
        vm.onStateChanged(new PaymentStatus(List.of(WalletMethod.INSTANCE), null, PermissionStatus.GRANTED,
                new LoyaltyInfo(new EarnedPointsProgram(1, PointsKind.BONUS), "n", -1, null)), info(0, "1", ProductPurchaseStatus.PAID), true);
        // Once this forced state is set (provider 0, wallet only, earned points), retry logs no
        // event.
        int n = events.size();
        vm.retryPayment();
        assertEquals(n, events.size());
    }

    @Test
    public void offerDocumentByProviderAndMethod() throws Exception {
        PurchaseCreationViewModel vm = vm(product, "con5");
        // The offer depends on method and provider. The loaded sheet's wallet default opens the
        // cards conditions document and mobile commerce opens the mobile offer. A provider 1 state
        // opens another offer even with mobile commerce.
        vm.openOffer();
        assertEquals("https://money.mail.ru/img/cards_conditions.pdf", opened());
        vm.onPaymentMethodSelected(MobileCommerceMethod.INSTANCE);
        vm.openOffer();
        assertEquals("https://money.mail.ru/img/oferta_mobile.pdf", opened());
        vm.onStateChanged(new PaymentStatus(List.of(MobileCommerceMethod.INSTANCE), null, PermissionStatus.GRANTED, null), info(1, "1", ProductPurchaseStatus.PAID), false);
        vm.openOffer();
        assertEquals("https://money.mail.ru/oferta/dmr_psp_apps", opened());
    }

    @Test
    public void errorsFinishOrOpenAuthAndSecurityCheck() throws Exception {
        // Without an active purchase the failure reaches the host with no idling. It carries an
        // invalid-active-purchase cause and null purchase fields.
        vm(null, null);
        ProductPurchaseFailure f = (ProductPurchaseFailure) host.result;
        assertTrue(f.cause instanceof RuStorePaymentException.RuStorePayInvalidActivePurchase);
        assertNull(f.purchaseId);
        assertNull(f.orderId);
        assertNull(f.quantity);
        assertNull(f.sandbox);
        PurchaseCreationViewModel vm = vm(product, "con6");
        PurchaseInfo i = ((ProductPurchaseContent) vm.stateHolder.state).purchaseInfo;
        // No auth URL is set yet, so the call finishes with a failure filled from the sheet's
        // purchase info, with quantity 2 from the planted active purchase.
        vm.openAuthUrl();
        f = (ProductPurchaseFailure) host.result;
        assertEquals("Auth url is null on purchase creation screen", f.cause.getMessage());
        assertEquals(i.purchaseId, f.purchaseId);
        assertEquals(i.orderId, f.orderId);
        assertEquals(i.invoiceId, f.invoiceId);
        assertEquals("con6", f.productId.getValue());
        assertEquals(2, f.quantity.getValue());
        assertEquals(Boolean.FALSE, f.sandbox);
        assertEquals(ProductType.CONSUMABLE_PRODUCT, f.productType);
        ((WebAuthorizationService) c.webAuthorizationService.getValue()).authUrl = new Url("https://auth.invalid/1");
        // Once the service holds a URL, the same call opens it.
        vm.openAuthUrl();
        assertEquals("https://auth.invalid/1", opened());
        // An authorization error opens the URL carried by the exception, not the service's URL.
        vm.showPurchaseError(new AuthorizationRequiredException(new Url("https://auth.invalid/2")));
        assertEquals("https://auth.invalid/2", opened());
        // A security check error shows SecurityCheckFragment with its URL as an argument once the
        // looper runs.
        vm.showPurchaseError(new SecurityCheckRequiredException(new Url("https://check.invalid")));
        idle(() -> !host.hostManager.fragments.isEmpty());
        assertEquals("SecurityCheckFragment", host.hostManager.fragments.get(0).tag);
        assertEquals(new Url("https://check.invalid"), host.hostManager.fragments.get(0).arguments.get("securityCheckUrl"));
    }

    @Test
    public void badgeForEachLoyaltyProgram() throws Exception {
        LoyaltyInfo cash = new LoyaltyInfo(new CashbackProgram(5, 9, "c"), "n", 1, null);
        // Under the default config even a cashback program maps to no badge.
        assertSame(NoBadge.INSTANCE, vm(null, null).mapLoyaltyBadge(cash));
        ((FeatureConfigProvider) c.featureConfigProvider.getValue()).config = new FeatureConfigProvider.Config(false, true);
        // With loyalty on, null info and NoProgram map to no badge, cashback keeps its second
        // number as maxAmount, and discount keeps its title.
        PurchaseCreationViewModel vm = vm(null, null);
        assertSame(NoBadge.INSTANCE, vm.mapLoyaltyBadge(null));
        assertSame(NoBadge.INSTANCE, vm.mapLoyaltyBadge(new LoyaltyInfo(NoProgram.INSTANCE, "n", 1, null)));
        assertEquals(9, ((CashbackBadge) vm.mapLoyaltyBadge(cash)).maxAmount);
        assertEquals("d", ((DiscountBadge) vm.mapLoyaltyBadge(new LoyaltyInfo(new DiscountProgram(5, 9, "d"), "n", 1, null))).title);
        // Names are indexed by ordinal, so this array must follow PointsKind's declaration order.
        // Earned and potential programs of one kind map to the same badge class.
        String[] names = {"BonusPointsBadge", "ExtraPointsBadge", "WelcomePointsBadge", "PointsLimitBadge", "PointsPendingBadge"};
        for (PointsKind k : PointsKind.values()) {
            assertEquals(names[k.ordinal()], vm.mapLoyaltyBadge(new LoyaltyInfo(new EarnedPointsProgram(7, k), "n", 7, null)).getClass().getSimpleName());
            assertEquals(names[k.ordinal()], vm.mapLoyaltyBadge(new LoyaltyInfo(new PotentialPointsProgram(7, k), "n", 7, null)).getClass().getSimpleName());
        }
        // The extra points badge tells earned from potential through its earned flag.
        assertTrue(((ExtraPointsBadge) vm.mapLoyaltyBadge(new LoyaltyInfo(new EarnedPointsProgram(7, PointsKind.EXTRA), "n", 7, null))).earned);
        assertFalse(((ExtraPointsBadge) vm.mapLoyaltyBadge(new LoyaltyInfo(new PotentialPointsProgram(7, PointsKind.EXTRA), "n", 7, null))).earned);
    }

    @Test
    public void onClearedReleasesEverySubscription() throws Exception {
        PurchaseCreationViewModel vm = vm(product, "con7");
        PaySubject results = ((PurchaseEventRepository) c.purchaseEventRepository.getValue()).events.subject;
        PaymentResult r = new PaymentResult() {};
        // Once the view model has subscribed to the events subject, a pushed result reaches the
        // host as its result.
        idle(() -> !results.observers.isEmpty());
        results.onNext(r);
        idle(() -> host.result != null);
        assertSame(r, host.result);
        host.result = null;
        // Clearing must release all four subscriptions. Afterwards neither a new result nor a true
        // payment state may reach the host or mark the sheet as processing.
        vm.onCleared();
        assertEquals(4, vm.subscriptions.size());
        for (Object o : vm.subscriptions) {
            assertTrue(((CallbackObserver) o).released);
        }
        results.onNext(r);
        ((PaymentStateRepository) c.paymentStateRepository.getValue()).states.subject.onNext(true);
        // Idling lets any leftover delivery run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.result);
        assertFalse(((ProductPurchaseContent) vm.stateHolder.state).processing);
    }
}
