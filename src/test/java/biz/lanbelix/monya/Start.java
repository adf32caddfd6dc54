/*
 * Runs a scripted session against MainActivity under Robolectric, printing what the app does after
 * each step. main passes the steps file path through a system property and runs Host as a JUnit
 * test. Host.run launches the activity, then hands each line's first word to step and calls pump
 * after every step. step turns each kind of line into a channel call, an intent, a broadcast, a
 * posted notification, a recognizer result, a due alarm or a shadow setting. pump then drains
 * background pay work, the main looper and the started services and activities, and prints what
 * changed. Host's fields carry the current activity, the running dictation service, the unanswered
 * calls and the notification texts last printed from one step to the next.
 */
package biz.lanbelix.monya;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import unnamed.BaseFragment;
import unnamed.EmptyResult;
import unnamed.NavigationService;
import unnamed.PayBackend;
import unnamed.PaySchedulers;
import unnamed.PaymentNavigator;
import unnamed.ProductPurchaseContent;
import unnamed.PurchaseComponent;
import unnamed.PurchaseCreationViewModel;
import unnamed.PurchaseInfo;
import unnamed.PurchaseStartFragment;
import unnamed.RestorationResult;
import unnamed.SelectableMethod;
import unnamed.SubscriptionPurchaseContent;

// The start: launches MainActivity the way Android does (Robolectric is Android here) and plays the host's part,
// the Dart UI and the device, step by step from a steps file. README.md describes the steps.
public final class Start {
    /**
     * args[0] is required: without it main throws before any test runs. Both properties must be
     * set before JUnitCore builds the Robolectric runner, because Host.run reads monya.steps from
     * the JVM's system properties.
     */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("monya.steps", args[0]);
        // The process exits with 0 only when the run had no failure, after printing each failure's
        // stack trace to stderr.
        org.junit.runner.Result run = new JUnitCore().run(Host.class);
        run.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(run.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Host {
        Application app;
        ActivityController<MainActivity> activity;
        DictationService dictation;
        /**
         * Counts every start across all DictationService instances, so each onStartCommand gets a
         * larger id than the one before it.
         */
        int startId;
        /**
         * -1 means no widget exists yet: the first widget step creates one, and later widget steps
         * send it updates.
         */
        int widgetId = -1;
        /**
         * Index in the activity's toDart list of the first message not yet printed; launch resets
         * it because a new activity has its own list.
         */
        int toDartSeen;
        /**
         * The current step's text, kept so that a call still unanswered can be printed by its step
         * line when its answer comes later.
         */
        String line;
        /**
         * Parallel to pending: entry i names the step whose result is pending.get(i), and pump
         * removes both together.
         */
        final List<String> pendingNames = new ArrayList<>();
        final List<RestorationResult> pending = new ArrayList<>();
        /**
         * Notification id to the text last printed for it, so pump prints only notifications that
         * are new, changed or gone.
         */
        final Map<Integer, String> shown = new HashMap<>();

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // A recognizer is present by default, before the first launch; a "recognizer off" step
            // removes it.
            recognizer(true);
            System.out.println("> launch");
            launch(new Intent(app, MainActivity.class).setAction(Intent.ACTION_MAIN));
            // The whole file is read up front. The loop variable shadows the field, hence
            // this.line. The kind is split from the rest at the first whitespace run: "call foo
            // {"a":1}" gives kind "call" and rest "foo {"a":1}".
            for (String line : Files.readAllLines(Paths.get(System.getProperty("monya.steps")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                this.line = line;
                String[] w = line.split("\\s+", 2);
                String rest = w.length > 1 ? w[1] : "";
                step(w[0], rest);
                // pump runs after every step, unknown ones included.
                pump();
            }
        }

        void step(String kind, String rest) throws Exception {
            // With an empty rest, a is {""}: a[0] is "" and a.length is 1, so the optional JSON
            // argument becomes "".
            String[] a = rest.split("\\s+", 2);
            switch (kind) {
                case "call": // call METHOD [JSON arguments]
                    call("biz.lanbelix.monya/native", a[0], a.length > 1 ? a[1] : "");
                    break;
                case "pay": // pay CODE|products|authorizationStatus [JSON argument list]
                    // Each pay step goes to a channel named by the pay SDK prefix plus a[0], and
                    // always invokes the method "call".
                    call("ru.rustore.sdk.pay/" + a[0], "call", a.length > 1 ? a[1] : "");
                    break;
                case "launch": // launch ACTION: a new start of the app
                    // The old activity is torn down before the new one is built, so only one
                    // MainActivity is live at a time.
                    activity.pause().stop().destroy();
                    launch(new Intent(app, MainActivity.class).setAction(rest));
                    break;
                case "intent": // intent ACTION: delivered to the running MainActivity
                    activity.newIntent(new Intent(app, MainActivity.class).setAction(rest));
                    break;
                case "notify": { // notify PACKAGE TITLE | TEXT
                    // "notify com.bank Paid | 100" gives package "com.bank", title "Paid" and text
                    // "100". Without a "|" the text is empty, and a[1] must exist.
                    String[] tt = a[1].split("\\|", 2);
                    Notification n = new Notification.Builder(app, "x").setContentTitle(tt[0].trim())
                            .setContentText(tt.length > 1 ? tt[1].trim() : "").build();
                    // A fresh listener service is built for each step, and the notification goes
                    // straight to onNotificationPosted with id 1 under this process's uid and
                    // user.
                    Robolectric.buildService(BankNotificationListener.class).create().get().onNotificationPosted(new StatusBarNotification(a[0], a[0], 1, null, Process.myUid(), 0, n,
                            UserHandle.getUserHandleForUid(Process.myUid()), null, System.currentTimeMillis()));
                    break;
                }
                case "recognizer": // recognizer on|off: whether the device has a speech recognizer
                    recognizer(rest.equals("on"));
                    break;
                case "phrase": { // phrase TEXT: the recognizer hears it
                    Bundle b = new Bundle();
                    b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(rest)));
                    // The result goes to the most recently created recognizer, so the app must
                    // have created one before a phrase step.
                    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b);
                    break;
                }
                case "tap": { // tap LABEL: a dictation notification action
                    // Only the notification with id 4100 is searched. Every action whose title
                    // equals the label is sent, so two matching actions both fire.
                    Notification n = shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(4100);
                    for (Notification.Action action : n.actions) {
                        if (action.title.toString().equals(rest)) action.actionIntent.send();
                    }
                    break;
                }
                case "alarms": { // alarms: every scheduled alarm falls due
                    AlarmManager am = (AlarmManager) app.getSystemService("alarm");
                    List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
                    System.out.println("  " + alarms.size() + " alarm(s) due");
                    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
                        // Each alarm is cancelled before its PendingIntent is sent, so an alarm
                        // that the receiver sets again is not removed by this cancel.
                        am.cancel(alarm.operation);
                        alarm.operation.send();
                    }
                    break;
                }
                case "reboot": { // reboot: alarms are lost, then BOOT_COMPLETED
                    AlarmManager am = (AlarmManager) app.getSystemService("alarm");
                    // A reboot clears every scheduled alarm first. The pump after the broadcast
                    // lets boot handling reschedule alarms, so the printed count shows what the
                    // app set again.
                    for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) am.cancel(alarm.operation);
                    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                    pump();
                    System.out.println("  " + shadowOf(am).getScheduledAlarms().size() + " alarm(s) scheduled");
                    break;
                }
                case "widget": { // widget: the launcher refreshes the widget; prints its texts
                    AppWidgetManager wm = AppWidgetManager.getInstance(app);
                    if (widgetId < 0) {
                        widgetId = shadowOf(wm).createWidget(MonyaWidget.class, R.layout.monya_widget);
                    } else {
                        // The update is aimed at MonyaWidget alone and carries only the one id
                        // created by the first widget step.
                        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(
                                new ComponentName(app, MonyaWidget.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
                        pump();
                    }
                    System.out.println("  widget: " + texts(shadowOf(wm).getViewFor(widgetId)));
                    break;
                }
                case "store": { // store on|off: whether the app store's app is installed
                    PackageInfo info = new PackageInfo();
                    info.packageName = "ru.vk.store";
                    // "on" installs a minimal PackageInfo, and any other word removes the package
                    // by name.
                    if (rest.equals("on")) shadowOf(app.getPackageManager()).installPackage(info);
                    else shadowOf(app.getPackageManager()).removePackage(info.packageName);
                    break;
                }
                case "sheet": // sheet [method N|pay|offer|close]: the person at the pay sheet
                    sheet(rest);
                    break;
                case "lock": // lock on|off: whether the device has a secure lock
                    shadowOf((KeyguardManager) app.getSystemService("keyguard")).setIsDeviceSecure(rest.equals("on"));
                    break;
                case "finger": // finger ok|fail|cancel: the fingerprint sensor's result
                    // Any word other than ok or fail, a typo included, cancels the current
                    // biometric session.
                    if (rest.equals("ok")) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                    else if (rest.equals("fail")) ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
                    else ShadowBiometricPrompt.cancelCurrentSession();
                    break;
                default:
                    // The run goes on after an unknown step.
                    System.out.println("  unknown step");
            }
        }

        void launch(Intent intent) {
            // setup drives the activity through create, start and resume, so it is visible before
            // the next step.
            activity = Robolectric.buildActivity(MainActivity.class, intent).setup();
            toDartSeen = 0;
        }

        void recognizer(boolean on) {
            Intent intent = new Intent(RecognitionService.SERVICE_INTERFACE);
            // The fake recognizer is always removed first, so two "recognizer on" steps still
            // leave a single resolve entry.
            shadowOf(app.getPackageManager()).removeResolveInfosForIntent(intent, "com.example.speech");
            if (!on) return;
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = "com.example.speech";
            info.serviceInfo.name = "com.example.speech.Recognizer";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        }

        void call(String channel, String method, String json) throws Exception {
            // An empty JSON text sends null arguments. Otherwise the value is converted to the
            // types Dart's codec delivers.
            Object args = json.isEmpty() ? null : dart(new JSONTokener(json).nextValue());
            RestorationResult result = activity.get().invokeMethod(channel, method, args);
            // The call waits for at most 300 rounds of idling the main looper and sleeping 10 ms,
            // roughly 3 seconds, before it counts as pending.
            for (int i = 0; i < 300 && !result.answered; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            if (result.answered) {
                System.out.println("  = " + result);
            } else {
                System.out.println("  = pending");
                pendingNames.add(line);
                pending.add(result);
            }
        }

        // What Dart's codec hands over: maps, lists, strings, numbers, booleans and null.
        static Object dart(Object json) throws Exception {
            if (json instanceof JSONObject) {
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                    String key = it.next();
                    map.put(key, dart(((JSONObject) json).get(key)));
                }
                return map;
            }
            if (json instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(dart(((JSONArray) json).get(i)));
                return list;
            }
            if (json instanceof String && ((String) json).matches("[A-Z]\\w*Common\\.[A-Z_]+")) { // a plug-in enum, Dart's form
                String[] e = ((String) json).split("\\.");
                return Enum.valueOf((Class) Class.forName("unnamed." + e[0]), e[1]);
            }
            return json == JSONObject.NULL ? null : json;
        }

        // Android's part after each step: lets the pay SDK's io work finish, runs what is due on the main thread, starts
        // the services and activities that were asked for, and prints what reached Dart, late answers and changed notifications.
        void pump() throws Exception {
            // Five rounds let work started in one round, such as a service that starts an
            // activity, run in the next.
            for (int round = 0; round < 5; round++) {
                // The wait lasts while the pay io scheduler's unfinished counter is above zero, at
                // most 300 × 10 ms.
                for (int i = 0; i < 300 && PaySchedulers.io().unfinished.get() > 0; i++) Thread.sleep(10);
                // The main looper's clock advances 2 seconds, so messages posted with delays up to
                // that run now.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                Intent intent;
                while ((intent = shadowOf(app).getNextStartedService()) != null) {
                    // One DictationService instance is reused for every start until it stops
                    // itself. It is built from the first intent that reaches it.
                    if (dictation == null) {
                        dictation = Robolectric.buildService(DictationService.class, intent).create().get();
                    }
                    dictation.onStartCommand(intent, 0, ++startId);
                    // A service that stopped itself is destroyed and dropped, so the next start
                    // builds a new instance.
                    if (shadowOf(dictation).isStoppedBySelf()) {
                        dictation.onDestroy();
                        dictation = null;
                    }
                }
                while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                    // A start aimed at MainActivity reaches the current activity as a new intent.
                    // Any other start is only printed with its action and data.
                    if (intent.getComponent() != null && intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                        activity.newIntent(intent);
                    } else {
                        System.out.println("  activity started: " + intent.getAction() + " " + intent.getData());
                    }
                }
            }
            List<unnamed.Engine> toDart = activity.get().toDart;
            for (; toDartSeen < toDart.size(); toDartSeen++) System.out.println("  to Dart: " + toDart.get(toDartSeen).method);
            for (int i = 0; i < pending.size(); i++) {
                if (pending.get(i).answered) {
                    // Concatenation runs left to right, so both lists lose entry i before i--
                    // moves the index back and the next entry is not skipped.
                    System.out.println("  " + pendingNames.remove(i) + " = " + pending.remove(i--));
                }
            }
            NotificationManager nm = (NotificationManager) app.getSystemService("notification");
            Map<Integer, String> now = new HashMap<>();
            for (android.service.notification.StatusBarNotification sbn : shadowOf(nm).getActiveNotifications()) {
                Notification n = sbn.getNotification();
                // Each notification prints as "title | text" followed by "[label]" for each
                // action. A missing title or text prints as "null".
                StringBuilder s = new StringBuilder().append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                        .append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
                if (n.actions != null) for (Notification.Action action : n.actions) s.append(" [").append(action.title).append(']');
                now.put(sbn.getId(), s.toString());
            }
            for (Map.Entry<Integer, String> e : now.entrySet()) {
                if (!e.getValue().equals(shown.get(e.getKey()))) System.out.println("  notification " + e.getKey() + ": " + e.getValue());
            }
            // shown then becomes the current set, so the next pump compares against what this pump
            // saw.
            for (Integer id : shown.keySet()) if (!now.containsKey(id)) System.out.println("  notification " + id + " removed");
            shown.clear();
            shown.putAll(now);
        }

        // Prints what the pay sheet shows, or does what its person does: choose a method, pay, open the offer, close it.
        void sheet(String what) throws Exception {
            // The pay screens come from the navigator of the single PurchaseComponent instance. If
            // several PurchaseStartFragments are hosted, the last one's view model is used.
            PaymentNavigator navigator = ((NavigationService) PurchaseComponent.instance.navigationService.getValue()).navigator;
            PurchaseCreationViewModel vm = null;
            StringBuilder screens = new StringBuilder();
            for (BaseFragment f : navigator.hostFragment != null ? navigator.hostFragment.hostManager.fragments : new ArrayList<BaseFragment>()) {
                screens.append(' ').append(f.tag);
                if (f instanceof PurchaseStartFragment) vm = ((PurchaseStartFragment) f).viewModel;
            }
            String[] w = what.split("\\s+");
            // close is handled before the view model check, so it works without a purchase screen.
            // It then waits up to 300 rounds for every pending call to be answered.
            if (w[0].equals("close")) {
                navigator.finish(EmptyResult.INSTANCE, false);
                for (int i = 0; i < 300 && pending.stream().anyMatch(r -> !r.answered); i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(10);
                }
                return;
            }
            if (vm == null) {
                System.out.println("  sheet: no purchase screen; screens:" + screens);
                return;
            }
            Object state = vm.stateHolder.state;
            // Methods come only from product or subscription content. Any other state gives an
            // empty list, so a "method" step in that state throws.
            List methods = state instanceof ProductPurchaseContent ? ((ProductPurchaseContent) state).methods
                    : state instanceof SubscriptionPurchaseContent ? ((SubscriptionPurchaseContent) state).methods : List.of();
            switch (w[0]) {
                // Numbers are 1-based: "sheet method 2" selects methods.get(1).
                case "method": vm.onPaymentMethodSelected(((SelectableMethod) methods.get(Integer.parseInt(w[1]) - 1)).method); return;
                case "pay": vm.retryPayment(); return;
                case "offer": vm.openOffer(); return;
            }
            // Any other word, or none, prints a summary, e.g. "sheet: ID amount T, to pay P;
            // methods: 1 X (selected); screens: ...".
            StringBuilder s = new StringBuilder("  sheet: ");
            if (state instanceof ProductPurchaseContent) {
                ProductPurchaseContent c = (ProductPurchaseContent) state;
                s.append(c.purchaseInfo.productId.getValue()).append(" amount ").append(c.amountText.total).append(", to pay ").append(c.amountText.payable)
                        .append(c.processing ? ", processing" : "").append(backEnd(c.purchaseInfo));
            } else if (state instanceof SubscriptionPurchaseContent) {
                SubscriptionPurchaseContent c = (SubscriptionPurchaseContent) state;
                s.append(c.purchaseInfo.productId.getValue()).append(" every ").append(c.periods).append(c.processing ? ", processing" : "").append(backEnd(c.purchaseInfo));
            } else {
                s.append(state.getClass().getSimpleName());
            }
            for (int i = 0; i < methods.size(); i++) {
                SelectableMethod m = (SelectableMethod) methods.get(i);
                s.append(i == 0 ? "; methods:" : ",").append(' ').append(i + 1).append(' ').append(m.method.getClass().getSimpleName())
                        .append(m.selected ? " (selected)" : "").append(m.available ? "" : " (unavailable)");
            }
            System.out.println(s + "; screens:" + screens);
        }

        // The sheet's purchase as the back end has it: its status and the payment started.
        static String backEnd(PurchaseInfo info) {
            // The purchase record is looked up by the sheet's purchase id. The payment method is
            // added only when the record has one.
            JSONObject p = PayBackend.purchases.get(info.purchaseId.getValue());
            return "; back end: " + info.purchaseId.getValue() + " " + p.optString("status") + (p.has("paymentMethod") ? ", paying by " + p.optString("paymentMethod") : "");
        }

        /**
         * The walk is depth first and concatenates every TextView's text in child order. Other
         * leaf views add nothing.
         */
        static String texts(View view) {
            if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
            StringBuilder s = new StringBuilder();
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
            return s.toString();
        }
    }
}
