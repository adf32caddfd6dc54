/*
 * Calls PaymentActionHandler directly with a receiver, an int kind and one input, and checks what
 * each kind returns or changes. Kinds covered: paying from a screen state, building payment
 * actions from payment data, parsing sessions, mapping session and permission results, and handing
 * state changes and errors to the host. setUp creates a fresh component and view model for each
 * test and points the navigator at a shared host fragment, so results and back stack can be read
 * from it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import ru.rustore.sdk.pay.model.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentActionHandlerTest {
    android.app.Application app = RuntimeEnvironment.getApplication();
    PaymentHostFragment host = new PaymentHostFragment(app);
    PurchaseCreationViewModel vm;
    PurchaseId id = new PurchaseId("p");
    InvoiceId inv = new InvoiceId("i");

    @Before
    public void setUp() {
        PurchaseComponent.instance = new PurchaseComponent(app);
        vm = new PurchaseCreationViewModel();
        ((NavigationService) vm.payClient.navigationService.getValue()).navigator.hostFragment = host;
    }

    static Object k(Object r, int kind, Object in) {
        return new PaymentActionHandler(r, kind).invoke(in);
    }

    /**
     * Sets the screen state, submits a payment input with kind 13, then waits up to 2 seconds
     * while the action stays in progress.
     */
    ActionState pay(PaymentScreenState s) throws Exception {
        vm.stateHolder.state = s;
        k(vm, 13, new PaymentInput("t", 1, false));
        for (int i = 0; i < 200 && ((PaymentScreenState) vm.stateHolder.state).actionState instanceof ActionInProgress; i++) Thread.sleep(10);
        return ((PaymentScreenState) vm.stateHolder.state).actionState;
    }

    @Test
    public void paymentInputPaysAtBackEnd() throws Exception {
        // Creates a real back-end purchase so the ids below are known to PayBackend.
        var p = PayBackend.answer(new PurchaseCreateRequest(new ProductPurchaseParams(new ProductId("c"), null, null, null, null, null), PurchaseType.ONE_STEP)).getJSONObject("body");
        id = new PurchaseId(p.getString("purchaseId"));
        inv = new InvoiceId(p.getString("invoiceId"));
        var a = pay(new ProductPayState(new PurchaseDetails(id, inv, null), new ActionState(null, false), new PaymentMethodInfo("sbp"), false, null));
        // The payment finishes with an SBP action whose URL ends in the invoice id.
        assertEquals("[true, SbpPaymentAction(https://pay.invalid/sbp/" + inv + ", " + id + ", " + inv + ", ONE_STEP)]", Arrays.asList(a.finished, a.payload).toString());
        var info = new PurchaseInfo(id, inv, null, null, null, null, false, 0, null);
        var busy = new ActionInProgress(null);
        // A state already in progress is left untouched, so no second payment starts.
        assertSame(busy, pay(new InvoicePayState(info, busy, null, false, null, null)));
        assertNull(host.result);
        // With this flag set to true, the payment ends by handing EmptyResult to the host.
        pay(new InvoicePayState(info, new ActionState(null, false), null, true, null, null));
        assertSame(EmptyResult.INSTANCE, host.result);
    }

    @Test
    public void paymentActionsFromPaymentData() {
        var f = new PaymentUrlFactory(new ErrorLogging("t"), new PaymentTypeCodes());
        // Each kind is paired with the payment name used in its error message.
        int[] kinds = {5, 10, 12, 15, 20, 23};
        String[] names = {"ERIP", "mobile phone account", "new card", "saved card", "sber pay", "sbp"};
        String actions = "";
        for (int i = 0; i < 6; i++) {
            actions += k(f, kinds[i], new PaymentData("p", "i", "u", 2)) + " ";
            // Every bad URL throws except one case: saved card accepts one of the two and builds
            // an action with a null URL. The last number maps 2 to TWO_STEP, 1 to ONE_STEP and 0
            // to UNDEFINED.
            for (String bad : new String[]{" ", null}) {
                try {
                    actions += k(f, kinds[i], new PaymentData("p", "i", bad, 1)) + " ";
                } catch (RuStorePaymentException e) {
                    assertEquals("The payment URL for " + names[i] + " is invalid", e.getMessage());
                }
            }
        }
        // Kind 26 builds a details action with no URL, whatever URL is given.
        assertEquals("EripPaymentAction(u, p, i, TWO_STEP) MobilePhonePaymentAction(u, p, i, TWO_STEP) NewCardPaymentAction(u, p, i, TWO_STEP) "
                + "SavedCardPaymentAction(u, p, i, TWO_STEP) SavedCardPaymentAction(null, p, i, ONE_STEP) SberPayAction(u, p, i, TWO_STEP) "
                + "SbpPaymentAction(u, p, i, TWO_STEP) PurchaseDetailsAction(null, p, i, UNDEFINED)", actions + k(f, 26, new PaymentData("p", "i", "u", 0)));
    }

    @Test
    public void sessionAndStatusMapping() {
        var d = new SessionDeserializer(new HeaderMapParser(), new ErrorLogging("t"));
        // Kind 22 parses lenient JSON into an AuthorizedSession.
        assertEquals(new AuthorizedSession("u", "t", true, Map.of("h", "v"), false, null), k(d, 22, "{paymentBaseUrl:u,token:t,sandboxEnabled:true,headers:{h:v}}"));
        // A missing token is wrapped with the JSON parser's message.
        assertEquals("Error deserialization of authorized session. Message: No value for token", assertThrows(RuStorePaymentException.class, () -> k(d, 22, "{paymentBaseUrl:u}")).getMessage());
        var a = new AuthorizationController();
        // SessionError counts as AUTHORIZED, and an unknown SessionResult subtype throws
        // UnmatchedBranchException.
        assertEquals(UserAuthorizationStatus.AUTHORIZED, k(a, 14, new SessionError(null)));
        assertEquals(UserAuthorizationStatus.UNAUTHORIZED, k(a, 14, UnauthorizedSession.INSTANCE));
        assertThrows(UnmatchedBranchException.class, () -> k(a, 14, new SessionResult() {}));
        assertEquals(PermissionStatus.DENIED, k(new PermissionChecker(), 11, new PermissionResult(false)));
    }

    @Test
    public void stateChangeAndErrorHandOffs() {
        var info = new PurchaseInfo(id, inv, null, null, null, null, false, 1, new ProductDetails(id, inv, null, new AmountLabel("1"), null));
        // NOT_REQUESTED pushes the consent screen with the status and purchase id and sets the
        // state to loading.
        k(vm, 27, new StateChange(new PaymentStatus(PermissionStatus.NOT_REQUESTED), info, false));
        // The navigation is posted to the main looper, so it has to be run first.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        var t = host.hostManager.backStack.get(0);
        assertEquals("ConsentFragment Bundle[{consentStatus=NOT_REQUESTED, purchaseId=p}] " + LoadingContent.INSTANCE, t.backStackName + " " + t.added.get(0).arguments + " " + vm.stateHolder.state);
        // DENIED returns the screen to the purchase content.
        k(vm, 27, new StateChange(new PaymentStatus(PermissionStatus.DENIED), info, false));
        assertTrue(vm.stateHolder.state instanceof ProductPurchaseContent);
        var e = new RuntimeException();
        // Kind 29 passes the exception to the host inside ProductPurchaseFailure.
        k(vm, 29, e);
        assertSame(e, ((ProductPurchaseFailure) host.result).cause);
    }
}
