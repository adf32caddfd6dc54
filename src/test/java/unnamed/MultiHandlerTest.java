/*
 * Tests MultiHandler, which is built from a delegate object and an int, against several kinds of
 * delegate. The delegates are an HTTP uploader talking to a local JDK HttpServer, database tasks
 * on Robolectric's SQLite, a reply callback, a billing-choice message sent to a registered Dart
 * handler, payment request handlers before and after the activity exists, and release/unwrap
 * calls. The upload tests share one server that starts on the first post. It records each
 * gzip-decoded body with its API-key header into got, and it picks the status and reply body from
 * the request path. The server is stopped after every test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import biz.lanbelix.monya.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.UserAuthorizationStatus;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    /**
     * Writes a LogRequest as a single "events" field, which is why the expected bodies look like
     * {"events":[...]}.
     */
    JsonEncoder.Encoder enc = (v, o) -> o.add("events", ((LogRequest) v).events);
    /**
     * LogRequest is the only class given an encoder, so events of any other type have nothing to
     * encode them.
     */
    MultiHandler up = new MultiHandler(new TransportConfig(5000, new EncoderConfigHolder(new EncodingSettings(Map.of(LogRequest.class, enc), Map.of(), null, false))), 0);
    /**
     * Each request the server saw, as the decompressed body followed by the X-Goog-Api-Key header
     * value, which reads "null" when the header is absent.
     */
    List<String> got = new ArrayList<>();
    /**
     * Created on the first post and then shared by later posts in the same test.
     */
    HttpServer s;

    @After
    public void stop() {
        if (s != null) s.stop(0);
    }

    /**
     * Starts the server once on a free loopback port, then uploads the events to the given path.
     * "gz" gets a gzip body whose nextRequestWaitMillis is the string "1500". A three-character
     * path such as "404" becomes the status code. Anything else gets status 200 and the number 42.
     */
    HttpResponse post(String path, List<Object> events, String key) throws Exception {
        if (s == null) {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", x -> {
                // Path without its leading slash, so "/307" becomes "307".
                String p = x.getRequestURI().getPath().substring(1);
                // The request body is always read through GZIPInputStream, so these tests only
                // pass if the uploader compresses what it sends.
                got.add(new String(new GZIPInputStream(x.getRequestBody()).readAllBytes()) + x.getRequestHeaders().getFirst("X-Goog-Api-Key"));
                byte[] b = ("{\"a\":[1],\"nextRequestWaitMillis\":" + (p.equals("gz") ? "\"1500\"}" : "42}")).getBytes();
                if (p.equals("gz")) {
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    try (GZIPOutputStream g = new GZIPOutputStream(o)) {
                        g.write(b);
                    }
                    b = o.toByteArray();
                    x.getResponseHeaders().add("Content-Encoding", "gzip");
                }
                // Every reply carries a Location header, so the redirect cases have a URL to
                // report.
                x.getResponseHeaders().add("Location", "http://127.0.0.1/next");
                // "plain" has five characters and "gz" has two, so only numeric paths take this
                // branch; for example "307" is answered with status 307.
                x.sendResponseHeaders(p.length() == 3 ? Integer.parseInt(p) : 200, b.length);
                x.getResponseBody().write(b);
                x.close();
            });
            s.start();
        }
        return up.upload(new LogRequestBuilder(new URL("http://127.0.0.1:" + s.getAddress().getPort() + "/" + path), new LogRequest(events), key));
    }

    @Test
    public void upload() throws Exception {
        HttpResponse r = post("gz", List.of(7, "a"), "k");
        assertEquals(200, r.code);
        // The wait value arrived as the string "1500" inside a gzip body, so the result shows it
        // was decompressed and parsed into a number.
        assertEquals(1500, r.nextRequestMillis);
        assertEquals(List.of("{\"events\":[7,\"a\"]}k"), got);
    }

    @Test
    public void uploadAnswersByStatusAndFailure() throws Exception {
        // With a null key no header is sent, so the recorded body ends in "null".
        HttpResponse r = post("plain", List.of(), null);
        assertEquals(42, r.nextRequestMillis);
        assertEquals("{\"events\":[]}null", got.get(0));
        // Each redirect status is passed through unchanged, along with the Location URL.
        for (int c : new int[] {301, 302, 307}) {
            r = post("" + c, List.of(), null);
            assertEquals(c, r.code);
            assertEquals("http://127.0.0.1/next", r.redirectUrl.toString());
        }
        r = post("404", List.of(), null);
        assertEquals(404, r.code);
        // The server sends 42 on this reply too, yet the 404 result reports 0.
        assertEquals(0, r.nextRequestMillis);
        // An event of a class with no registered encoder makes the upload report 400.
        assertEquals(400, post("plain", List.of(new Object()), null).code);
        int dead;
        // The port comes from a socket that is closed at once, so nothing listens on it; the
        // failed connection comes back as a 500 result instead of an exception.
        try (ServerSocket ss = new ServerSocket(0)) {
            dead = ss.getLocalPort();
        }
        assertEquals(500, up.upload(new LogRequestBuilder(new URL("http://127.0.0.1:" + dead + "/"), new LogRequest(List.of()), null)).code);
    }

    @Test
    public void execute() {
        // Clock read by DatabaseHelper through the supplier; an array so the lambda can see later
        // changes.
        long[] t = {1};
        DatabaseHelper h = new DatabaseHelper(RuntimeEnvironment.getApplication(), null, () -> t[0]);
        SQLiteDatabase d = h.getDatabase();
        // Set after the database is opened, so the state row written by execute below carries 77.
        t[0] = 77;
        d.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 3)");
        // With 11, the store task empties log_event_dropped and records the current clock value in
        // global_log_event_state.
        new MultiHandler(new EventStoreTask(h), 11).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(d, "log_event_dropped"));
        assertEquals(77, DatabaseUtils.longForQuery(d, "SELECT * FROM global_log_event_state", null));

        // Three contexts: 'cct' with base64 extras holding the byte 5, 'fl' and 'none' with no
        // extras; the assertion below shows 2 becoming HIGHEST and 0 DEFAULT.
        d.execSQL("INSERT INTO transport_contexts VALUES (1,'cct',2,?),(2,'fl',0,NULL),(3,'none',1,NULL)", new Object[] {Base64.encodeToString(new byte[] {5}, 0)});
        // Only contexts 1 and 2 get events, so 'none' is expected not to be scheduled at all.
        d.execSQL("INSERT INTO events (context_id, payload) VALUES (1,x'00'),(1,x'01'),(2,x'02')");
        LogRequestBuilder sch = new LogRequestBuilder();
        new MultiHandler(new DatabaseTransactionRunner(h, sch), 0).execute();
        Set<String> ctx = new HashSet<>();
        // A set folds cct's two events into one entry; extras are decoded back to the byte 5, and
        // "-" marks none.
        for (PersistedEvent e : sch.scheduled) ctx.add(e.backendName + e.priority + (e.extras == null ? "-" : e.extras[0]));
        assertEquals(Set.of("cctHIGHEST5", "flDEFAULT-"), ctx);
    }

    @Test
    public void handleReply() throws Exception {
        List<Boolean> h = new ArrayList<>();
        // The outer handler delegates to an inner MultiHandler, which feeds the boolean list.
        MultiHandler m = new MultiHandler(new MultiHandler((KeyEventCallback) h::add, 0), 0);
        m.handleReply(new JSONObject("{\"handled\":true}"));
        m.handleReply(null);
        m.handleReply(new JSONObject("{\"handled\":\"maybe\"}"));
        m.handleReply(new JSONObject());
        // Only a JSON boolean true counts as handled; null, the string "maybe" and a missing key
        // each report false.
        assertEquals(List.of(true, false, false, false), h);
    }

    @Test
    public void sendAlternativeBillingChoice() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PigeonCodec c = (PigeonCodec) InAppPurchaseApi.codec.getValue();
        List<PurchaseRequest> sent = new ArrayList<>();
        // Stands in for the Dart side: it records the decoded request and always replies with a
        // two-element error list.
        a.dartHandlers.put("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", (n, msg, r) -> {
            sent.add((PurchaseRequest) ((List) c.decodeMessage(msg)).get(0));
            r.reply(c.encodeMessage(List.of("bad", "no")));
        });
        MultiHandler m = new MultiHandler(new InAppPurchaseApi(a), 0);
        m.sendAlternativeBillingChoice(new PurchaseMessage(new JSONObject("{\"externalTransactionToken\":\"tok\"}"),
                List.of(new ProductMessage("p1", "o1", "subs"), new ProductMessage("p2", null, "inapp"), new ProductMessage("p3", "o3", "x"))));
        m.sendAlternativeBillingChoice(new PurchaseMessage(new JSONObject("{\"originalExternalTransactionId\":\"orig\"}"), List.of()));
        // With no originalExternalTransactionId in the JSON, the id is null; a missing
        // externalTransactionToken becomes "" (see sent.get(1)).
        assertNull(sent.get(0).id);
        assertEquals("tok", sent.get(0).token);
        assertEquals(List.of(new ProductData("p1", "o1", PlatformProductType.SUBS), new ProductData("p2", null, PlatformProductType.INAPP),
                new ProductData("p3", "o3", PlatformProductType.INAPP)), sent.get(0).products);
        assertEquals("orig", sent.get(1).id);
        assertEquals("", sent.get(1).token);
        // The error reply is logged under InAppPurchasePlugin with a throwable whose message joins
        // code and message as "bad: no".
        assertEquals("bad: no", ShadowLog.getLogsForTag("InAppPurchasePlugin").get(1).throwable.getMessage());
    }

    /**
     * Sends msg to handleRequest with a result wrapped in Engine, then waits for the reply.
     */
    RestorationResult call(MultiHandler m, Object msg) throws Exception {
        RestorationResult r = new RestorationResult();
        m.handleRequest(msg, new Engine(r));
        return await(r);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds, idling the main looper each time
     * so replies posted there get delivered; returns even if no reply came.
     */
    RestorationResult await(RestorationResult r) throws Exception {
        for (int i = 0; i < 500 && !r.answered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return r;
    }

    /**
     * Product handler with 9, created without a client so the before-init test can use it.
     */
    MultiHandler products = new MultiHandler(new PaymentActionHandler(null, 0), 9);

    @Test
    public void handleRequest() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Map> v = (List) ((List) await(a.invokeMethod("ru.rustore.sdk.pay/products", "call", List.of(List.of("con_a", "sub_b")))).value).get(0);
        assertEquals(2, v.size());
        assertEquals("sub_b", v.get(1).get("productId"));
        // Ids starting "sub_" come back as SUBSCRIPTION and "con_" as CONSUMABLE_PRODUCT, in
        // request order.
        assertEquals("SUBSCRIPTION", v.get(1).get("type"));
        assertEquals("CONSUMABLE_PRODUCT", v.get(0).get("type"));
    }

    @Test
    public void handleRequestBeforeInitAndStatuses() throws Exception {
        // Clearing the shared component leaves both handlers without a client.
        PurchaseComponent.instance = null;
        MultiHandler st = new MultiHandler(new AuthorizationStatusHandler(), 0);
        for (MultiHandler m : List.of(products, st)) {
            // Without a client they throw straight away instead of replying, so a null result is
            // never touched.
            assertThrows(RuStorePaymentException.RuStorePayClientNotCreated.class, () -> m.handleRequest(List.of(List.of("a")), null));
        }
        // Setting up the activity creates the component again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(List.of(UserAuthorizationStatus.UNAUTHORIZED), call(st, null).value);
        ((ComponentProvider) PurchaseComponent.instance.components.getValue()).api.userToken = "t";
        assertEquals(List.of(UserAuthorizationStatus.AUTHORIZED), call(st, null).value);
        // A blank product id is answered with an error list whose first element is the exception's
        // type name.
        assertEquals("RuStorePaymentCommonException", ((List) call(products, List.of(List.of(" "))).value).get(0));
    }

    @Test
    public void releaseAndUnwrap() {
        int[] n = {0, 0};
        // release calls each delegate's single method exactly once, whatever the int passed.
        new MultiHandler((ResourceHolder) () -> n[0]++, 14).release();
        new MultiHandler((ResourceSession) () -> n[1]++, 0).release();
        assertArrayEquals(new int[] {1, 1}, n);
        ProvidedInstance i = new ProvidedInstance() {};
        // unwrap hands back the very delegate that was wrapped.
        assertSame(i, new MultiHandler(i, 0).unwrap(null));
    }
}
