/*
 * Tests PaymentFlowContinuation, built from a receiver, a second value and an int, and invoked
 * with one input. Its selectors cover HTTPS calls with token caching against a local self-signed
 * server, store-app checks and service binding, installation records, web screens and their
 * JavaScript bridges, purchase details rendering, event and purchase chains, and launching a bank
 * app for SBP. get blocks on a reactive single, attach prepares fragments, js and url read a
 * WebView's shadow. Each test collects its observations in got and compares them as one string.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.sun.net.httpserver.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.*;
import java.security.cert.Certificate;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.ConscryptMode;
import ru.rustore.sdk.pay.model.*;

// Conscrypt, which Robolectric puts first, breaks the JDK's TLS set-up.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PaymentFlowContinuationTest {
    android.app.Application app = RuntimeEnvironment.getApplication();
    PurchaseId pid = new PurchaseId("p1");
    List<Object> got = new ArrayList<>();

    /**
     * Subscribes and waits up to 9 seconds; an error completes the future exceptionally, so get
     * throws ExecutionException.
     */
    static Object get(Object single) throws Exception {
        var f = new CompletableFuture<>();
        ((ReactiveSingle) single).subscribe(new CallbackObserver(e -> f.completeExceptionally((Throwable) e), f::complete));
        return f.get(9, TimeUnit.SECONDS);
    }

    static Object run(Object r, Object p, int i, Object in) {
        return new PaymentFlowContinuation(r, p, i).invoke(in);
    }

    static String s(Object... o) {
        return Arrays.toString(o);
    }

    <T extends BaseFragment> T attach(T f, String url) {
        // Gives the fragment its own host manager and the URL to load, under the key "paymentUrl".
        f.manager = new FragmentHostManager(app);
        f.setArguments(BundleFactory.create(new Pair("paymentUrl", url)));
        return f;
    }

    static Object js(WebView w) {
        // The bridge object registered under the JavaScript name "Android".
        return shadowOf(w).getJavascriptInterface("Android");
    }

    static String url(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void httpsRequestAndTokenChain() throws Exception {
        // Builds a self-signed EC certificate and uses one key store for keys and trust, so the
        // client accepts the server.
        var kp = KeyPairGenerator.getInstance("EC").generateKeyPair();
        var g = new X509V1CertificateGenerator();
        var n = new X500Principal("CN=a");
        g.setSerialNumber(BigInteger.ONE); g.setIssuerDN(n); g.setSubjectDN(n); g.setPublicKey(kp.getPublic());
        // 9L << 40 ms is about 313 years after the epoch, so the certificate never expires during
        // the test.
        g.setNotBefore(new Date(0)); g.setNotAfter(new Date(9L << 40)); g.setSignatureAlgorithm("SHA256withECDSA");
        var ks = KeyStore.getInstance("PKCS12"); ks.load(null);
        ks.setKeyEntry("k", kp.getPrivate(), new char[0], new Certificate[]{g.generate(kp.getPrivate())});
        var km = KeyManagerFactory.getInstance("SunX509"); km.init(ks, new char[0]);
        var tm = TrustManagerFactory.getInstance("PKIX"); tm.init(ks);
        var ctx = SSLContext.getInstance("TLS");
        ctx.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        var server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", x -> {
            var h = x.getRequestHeaders();
            var path = x.getRequestURI().getPath();
            // Records method, path, selected headers and body joined together; an absent header
            // shows as "null".
            got.add(x.getRequestMethod() + path + h.getFirst("Authorization") + h.getFirst("Sdk-Type") + h.getFirst("Device-Id")
                    + h.getFirst("App-Version") + h.getFirst("Sdk-Version") + new String(x.getRequestBody().readAllBytes()));
            // /token replies with t plus the number of requests recorded so far; it is the first
            // request, so the token is t1.
            byte[] out = (path.equals("/token") ? "{token:t" + got.size() + "}" : "ok").getBytes();
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        server.start();
        try {
            var base = "https://127.0.0.1:" + server.getAddress().getPort();
            // The client uses the test's SSL socket factory; "F" and "d" show up in the recorded
            // headers.
            var client = new ApiHttpClient(ctx.getSocketFactory(), new ResponseParser(), () -> new SdkInfo("F"), () -> "d", new AppInfo(app));
            var sender = new PaymentRequestSender(client, base);
            var flow = new PaymentFlowHolder(new PaymentRepository(new TokenHolder(new TokenCache(sender)), sender));
            var r = new Response(200, "r");
            // The continuation returns the very response it was given once the post is done.
            assertSame(r, get(run(flow, r, 9, new RequestParams("a", "m1"))));
            assertSame(r, get(run(flow, r, 9, new RequestParams("a", "m2"))));
            // A blank action id returns null and sends nothing.
            assertNull(run(flow, r, 9, new RequestParams(" ", "m")));
            // The token is fetched once, with no Authorization header, and reused as "Bearer t1"
            // for both posts.
            assertEquals("[GET/tokennullFd011.1.0, POST/actions/aBearer t1Fd011.1.0m1, POST/actions/aBearer t1Fd011.1.0m2]", got.toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void storeChecksAndBinding() {
        var c = new ConnectionCallback[4];
        // One callback per call, so each outcome can be read separately.
        Arrays.setAll(c, i -> new ConnectionCallback());
        var plugin = new ImagePickerPlugin(app);
        // With no store package installed, the check reports AppNotInstalledException.
        run(app, new ServiceChecker(5), 1, c[0]);
        run(plugin, "q", 3, c[1]);
        var p = new PackageInfo();
        p.packageName = "ru.vk.store.qa";
        var pm = shadowOf(app.getPackageManager());
        // After ru.vk.store.qa is installed, no service resolves yet, which gives
        // ServiceUnavailableException.
        pm.installPackage(p);
        run(plugin, "q", 3, c[2]);
        var ri = new ResolveInfo();
        ri.serviceInfo = new android.content.pm.ServiceInfo(); ri.serviceInfo.packageName = p.packageName; ri.serviceInfo.name = "S";
        pm.addResolveInfoForIntent(new Intent("ru.vk.store.provider.user.RemoteUserProfileProvider"), ri);
        var sa = shadowOf(app);
        // The bound service echoes the request string after "user ".
        sa.setComponentNameAndServiceForBindService(new ComponentName(p.packageName, "S"), new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel out, int f) {
                out.writeString("user " + in.readString());
                return true;
            }
        });
        run(plugin, "q", 3, c[3]);
        // Binding and the reply complete on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        for (var b : c) got.add(b.error != null ? b.error.getClass().getSimpleName() : b.result);
        // Counts one service connection unbound after the reply.
        got.add(sa.getUnboundServiceConnections().size());
        assertEquals("[AppNotInstalledException, AppNotInstalledException, ServiceUnavailableException, user q, 1]", got.toString());
    }

    @Test
    public void installationRecord() {
        var h = new InstallationHolder(new InstallationStore(new PreferencesHolder(app.getSharedPreferences("i", 0))));
        // Rows are {given version, record version, record date}. The store reads null, 2, 2, 4:
        // version 7 against 8 is not stored, a matching 7 stores 2, a second 7 keeps 2, and 9
        // stores 4.
        for (long[] t : new long[][]{{8, 7, 1}, {7, 7, 2}, {7, 7, 3}, {9, 9, 4}}) {
            run(h, new VersionCode(t[0]), 2, new InstallationRecord("i", new VersionCode(t[1]), t[2]));
            got.add(h.store.read() == null ? null : h.store.read().installationDate);
        }
        assertEquals("[null, 2, 2, 4]", got.toString());
    }

    @Test
    public void webScreensAndBridges() {
        var f = attach(new PaymentWebFragment(), "https://a");
        // Creating the view loads the payment URL and registers the bridge.
        f.onViewCreated(null);
        ((JsBridge) js(f.webView)).setSession("s");
        assertEquals("[https://a, s]", s(url(f.webView), ((PaymentSession) f.viewModel.getValue()).session));
        var w = attach(new PaymentWebScreen(), "https://b");
        w.loadingView = new View(app); w.webContainer = new WebView(app);
        // A success state hides the loading view (8 is GONE) and shows the web container (0 is
        // VISIBLE).
        run(w, null, 8, new SuccessWebState());
        ((PostMessageBridge) js(w.webContainer)).postMessage("m");
        assertEquals("[https://b, 8, 0, [m]]", s(url(w.webContainer), w.loadingView.getVisibility(), w.webContainer.getVisibility(), ((PostMessageHandler) w.viewModel.getValue()).messages));
        var r = attach(new ResultWebScreen(), null);
        var result = new PaymentResultHandler(new StateHolder());
        // The view model is replaced so bridge calls reach result.
        r.viewModel = new LazyValue(() -> result);
        r.webView = new WebView(app);
        run(r, null, 16, new UrlHolder(new Url("https://e")));
        var b = (MultiJsBridge) js(r.webView);
        // success marks the handler passed; error parses its JSON argument into a session stored
        // in the state.
        b.success(); b.error("{paymentBaseUrl:u,token:t}");
        assertEquals("[https://e, true, t]", s(url(r.webView), result.passed, ((AuthorizedSession) result.store.state).token));
    }

    @Test
    public void purchaseDetailsScreen() {
        var d = attach(new PurchaseDetailsScreen(), null);
        d.viewModel = new LazyValue(() -> new PurchaseWebViewModel(null));
        d.subtitleView = new TextView(app); d.avatarContainer = new View(app); d.stubView = new View(app); d.webView = new WebView(app);
        d.loadingView = new View(app);
        // Starts out GONE, so the first check shows LoadingState making it visible.
        d.loadingView.setVisibility(View.GONE);
        run(d, null, 12, new LoadingState());
        got.add(d.loadingView.getVisibility());
        // Ready hides loading and the stub, shows the avatar and web view, and loads the seller
        // URL.
        run(d, null, 12, new ReadyState(true, new ProductCard(new ProductPurchase(new Url("file:/none"), new Title("T"))), new Seller("S", null), new Url("https://d")));
        got.add(d.loadingView.getVisibility());
        assertEquals(s(app.getString(biz.lanbelix.monya.R.string.sdk_pay_product_purchase_subtitle), 0, 8, 0, "https://d"),
                s(d.subtitleView.getText(), d.avatarContainer.getVisibility(), d.stubView.getVisibility(), d.webView.getVisibility(), url(d.webView)));
        // An error shows the loading view again.
        run(d, null, 12, new ErrorState(new RuntimeException()));
        got.add(d.loadingView.getVisibility());
        assertEquals("[0, 8, 0]", got.toString());
    }

    @Test
    public void eventsAndPurchaseChains() throws Exception {
        var sh = new PaymentStateHolder(null);
        // Every emitted event is appended to got.
        sh.events.subject.observers.add(new CallbackObserver(null, got::add));
        var event = new PaymentEvent("e", pid);
        run(sh, event, 5, null);
        var p = PayBackend.answer(new PurchaseCreateRequest(new ProductPurchaseParams(new ProductId("c"), null, null, null, null, null), PurchaseType.ONE_STEP)).getJSONObject("body");
        var id = new PurchaseId(p.getString("purchaseId"));
        var inv = new InvoiceId(p.getString("invoiceId"));
        var st = new PurchaseState(new PurchaseContext(new ClientConfig(new RequestFactory())));
        // Loads the back-end purchase; its invoice id must match the one created above.
        var loaded = (Purchase) get(run(new PurchaseHolder(st, null), new PurchaseRequestData(id, List.of(), 1), 10, null));
        assertEquals(s(event, inv), s(got.get(0), loaded.invoiceId));
        PurchaseComponent.instance = new PurchaseComponent(app);
        var vm = new PurchaseCreationViewModel();
        var status = (PurchaseStatusHolder) vm.payClient.purchaseStatusHolder.getValue();
        // A polling status lets the sheet run below go ahead.
        status.statusFlow.current.set(new PollingStatus());
        var params = new PurchaseParams(ProductType.CONSUMABLE_PRODUCT, inv, id);
        // With an SBP method, selector 15 returns an in-progress result and starts tracking the
        // purchase key.
        var result = (PurchaseResult) get(run(vm, new PaymentSheetState(SbpMethod.INSTANCE), 15, params));
        var events = ((AnalyticsService) vm.payClient.analyticsService.getValue()).tracker.events;
        assertEquals(s(true, params, inv, Set.of(new PurchaseKey(id, inv)), "(paySheet.purchaseProduct, {packageName=biz.lanbelix.monya, purchase_type=4, rustore_payment=PRODUCT, invoiceId=" + inv + ", purchaseId=" + id + "})"),
                s(result.inProgress, result.params, result.purchaseInfo.invoiceId, status.statusFlow.tracked, events.get(events.size() - 1)));
        // With no payment method, nothing starts and the result is null.
        assertNull(run(vm, new PaymentSheetState(null), 15, params));
    }

    @Test
    public void sbpOpensBankApp() {
        var nav = new PaymentNavigator(app);
        nav.hostFragment = new PaymentHostFragment(app);
        var flow = new PaymentFlowHolder(null);
        var s = new SbpPaymentScreen(new AnalyticsService(Map.of()), new PaymentStateHolder(new PurchaseHolder(null, flow)), new SbpNavigation(nav), 1);
        s.events.subject.observers.add(new CallbackObserver(null, got::add));
        var bank = new PackageName("com.bank");
        var sel = new SbpSelection(bank, new Url("https://qr/AB?x=1"), new InvoiceId("i1"), pid);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("bank://qr/AB?x=1")), new ResolveInfo());
        run(s, new SbpPayload(bank, new BankInfo("bank"), new SbpPurchase("Gold")), 17, sel);
        // This run records an invalid-active-purchase failure yet still starts the bank activity
        // and pushes the state screen.
        assertTrue(s.failure instanceof RuStorePaymentException.RuStorePayInvalidActivePurchase);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s("bank://qr/AB?x=1", "PurchaseStateFragment", 0), s(shadowOf(app).getNextStartedActivity().getDataString(),
                nav.hostFragment.hostManager.backStack.get(0).backStackName, s.launcher.banks.size()));
        // Once the flow has a sheet, a second run with scheme "none" that nothing resolves fails
        // with a message naming the scheme and product, and got holds two events.
        flow.sheet = new PaymentSheetState(SbpMethod.INSTANCE);
        run(s, new SbpPayload(bank, new BankInfo("none"), new SbpPurchase("Gold")), 17, sel);
        assertEquals(s("No app opens none links to pay for Gold", bank, 2), s(s.failure.getMessage(), s.launcher.banks.get(0), got.size()));
    }
}
