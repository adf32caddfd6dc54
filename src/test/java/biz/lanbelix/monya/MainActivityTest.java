/*
 * Robolectric tests that drive MainActivity's native method channel end to end. Each test invokes
 * methods by name, waits for the answer and drains the main looper. It then replays started
 * service intents into the dictation service, so notifications, alarms, widgets, prompts and prefs
 * can be checked. A fresh activity is set up before every test, and svc is created by the first
 * service start and reused after that.
 */
package biz.lanbelix.monya;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import unnamed.RestorationResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> c;
    /**
     * Created from the first started-service intent seen in call, so one test talks to one service
     * instance.
     */
    DictationService svc;
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    /**
     * Records alarms set through AlarmManager so tests can count and fire them.
     */
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Before
    public void start() {
        c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    /**
     * Invokes a channel method and blocks up to five seconds for an unanswered reply, except
     * authenticate, whose reply waits on a prompt. It then runs pending main-thread work and hands
     * each started service intent to the dictation service.
     */
    RestorationResult call(String method, Object args) throws Exception {
        RestorationResult r = c.get().invokeMethod("biz.lanbelix.monya/native", method, args);
        synchronized (r) {
            // wait needs the monitor held, hence the synchronized block; checking answered first
            // skips waiting for replies that already came.
            if (!r.answered && !method.equals("authenticate")) r.wait(5000);
        }
        // Idling first lets main-thread posts such as service starts land before the loop below
        // reads them.
        shadowOf(getMainLooper()).idle();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            // create runs onCreate once; later intents reach the same service only through
            // onStartCommand.
            if (svc == null) svc = Robolectric.buildService(DictationService.class, i).create().get();
            svc.onStartCommand(i, 0, 0);
        }
        return r;
    }

    /**
     * Registers a resolve entry for the RecognitionService interface so a speech recognizer
     * appears present; without it dictationStart reports recognition_unavailable, as
     * dictationRules checks first.
     */
    void recognizer() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "x";
        info.serviceInfo.name = "x.R";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
    }

    /**
     * The recognizer created most recently, so triggers reach the one the service is listening
     * with.
     */
    ShadowSpeechRecognizer rec() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /**
     * Builds a results bundle in the shape DictationListener reads: a one-item RESULTS_RECOGNITION
     * list.
     */
    Bundle heard(String text) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        return b;
    }

    String shown(int id, String key) {
        return shadowOf(nm).getNotification(id).extras.getCharSequence(key).toString();
    }

    /**
     * Hands a notification titled T with the given text, as if posted by pkg, straight to a newly
     * created BankNotificationListener.
     */
    void post(String pkg, String text) {
        Notification n = new Notification.Builder(app, "x").setContentTitle("T").setContentText(text).build();
        Robolectric.buildService(BankNotificationListener.class).create().get().onNotificationPosted(
                new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
    }

    /**
     * True while the activity window carries FLAG_SECURE.
     */
    boolean secure() {
        return (c.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /**
     * Checks the launcher entry, the not-implemented answer for unknown methods, the secure flag
     * across recreation and its removal, moving the task back, and that uiStrings texts reach the
     * dictation notification title.
     */
    @Test
    public void startAndScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("biz.lanbelix.monya");
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        assertTrue(call("noSuchMethod", null).notImplemented);
        call("setSecureScreen", true);
        assertTrue(secure());
        // Recreation builds a new window, so the flag being set again shows the choice outlives
        // the old activity.
        c.recreate();
        assertTrue(secure());
        call("setSecureScreen", false);
        assertFalse(secure());
        call("minimize", null);
        assertTrue(shadowOf(c.get()).isTaskMovedToBack());
        call("uiStrings", Map.of("dict_listening", "Слушаю"));
        recognizer();
        call("dictationStart", null);
        assertEquals("Слушаю", shown(4100, Notification.EXTRA_TITLE));
    }

    /**
     * Covers one dictation session: start in the foreground, phrases from results, restart after a
     * result, pause, finishing from the notification, and clearing.
     */
    @Test
    public void dictation() throws Exception {
        recognizer();
        call("dictationStart", null);
        assertEquals(4100, shadowOf(svc).getLastForegroundNotificationId());
        // Surrounding spaces are trimmed and a blank result adds no phrase, so the count stays at
        // 1.
        rec().triggerOnResults(heard("  кофе 200 "));
        rec().triggerOnResults(heard(" "));
        assertEquals("Фраз: 1 · «кофе 200»", shown(4100, Notification.EXTRA_TEXT));
        // After a second the scheduled restart has run, and the new listen starts with partialText
        // empty.
        svc.partialText = "x";
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", svc.partialText);
        call("dictationCommand", "pause");
        assertEquals("{\"running\":true,\"paused\":true,\"error\":\"\",\"phrases\":[\"кофе 200\"]}", call("dictationState", null).value);
        // Firing the notification's second action stops the service and starts the activity; the
        // next state call drains the looper so the stop lands.
        shadowOf(nm).getNotification(4100).actions[1].actionIntent.send();
        call("dictationState", null);
        assertTrue(shadowOf(svc).isStoppedBySelf());
        // Delivering that started intent makes the activity send dictationDone to Dart.
        c.newIntent(shadowOf(app).getNextStartedActivity());
        assertEquals("dictationDone", c.get().toDart.get(0).method);
        call("dictationClear", null);
        assertEquals("{\"running\":false,\"paused\":false,\"error\":\"\",\"phrases\":[]}", call("dictationState", null).value);
    }

    /**
     * Checks that start without a recognizer puts an error in state, that an error keeps the
     * partial text as a phrase, that resume clears paused, and that a null command stops the
     * service.
     */
    @Test
    public void dictationRules() throws Exception {
        call("dictationStart", null);
        assertEquals("{\"running\":false,\"paused\":false,\"error\":\"recognition_unavailable\",\"phrases\":[]}",
                call("dictationState", null).value);
        recognizer();
        call("dictationStart", null);
        rec().triggerOnPartialResults(heard("чай 50"));
        // The timeout keeps the partial "чай 50" as a phrase through DictationListener.onError.
        rec().triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", svc.partialText);
        call("dictationCommand", "pause");
        call("dictationCommand", "resume");
        assertEquals("{\"running\":true,\"paused\":false,\"error\":\"\",\"phrases\":[\"чай 50\"]}", call("dictationState", null).value);
        call("dictationCommand", null);
        assertTrue(shadowOf(svc).isStoppedBySelf());
        assertEquals(false, new JSONObject((String) call("dictationState", null).value).get("running"));
    }

    /**
     * Each take answers true once for the action the activity was launched with and false
     * afterwards. A VOICE intent reaching a running activity goes straight to Dart as voice and
     * leaves the take flag unset.
     */
    @Test
    public void launchIntents() throws Exception {
        // Replaces the activity from setup with one launched by the done action.
        c = Robolectric.buildActivity(MainActivity.class, new Intent(DictationService.ACTION_DONE)).setup();
        assertEquals(true, call("takeDictationDone", null).value);
        assertEquals(false, call("takeDictationDone", null).value);
        assertEquals(false, call("takeVoiceLaunch", null).value);
        c = Robolectric.buildActivity(MainActivity.class, new Intent("biz.lanbelix.monya.VOICE")).setup();
        assertEquals(true, call("takeVoiceLaunch", null).value);
        assertEquals(false, call("takeVoiceLaunch", null).value);
        c.newIntent(new Intent("biz.lanbelix.monya.VOICE"));
        assertEquals("voice", c.get().toDart.get(0).method);
        assertEquals(false, call("takeVoiceLaunch", null).value);
    }

    /**
     * With capture on, an allowed bank's notification is queued and another package's rouble
     * amount becomes a candidate. Candidates can be forgotten, and notifDrop with 1 removes the
     * queued entry. notifGranted reads the enabled-listener setting, and notifOpenSettings opens
     * the listener settings screen.
     */
    @Test
    public void bankNotifications() throws Exception {
        call("notifSetEnabled", true);
        call("notifSetAllowed", List.of("ru.bank"));
        post("ru.bank", "Оплата 350 ₽");
        // 1 200,50 with a space group and decimal comma still matches the rouble pattern.
        post("ru.other", "Списание 1 200,50 руб");
        assertEquals("Оплата 350 ₽", new JSONArray((String) call("notifPeek", null).value).getJSONObject(0).get("text"));
        assertTrue(new JSONObject((String) call("notifCandidates", null).value).has("ru.other"));
        call("notifForgetCandidate", "ru.other");
        assertEquals("{}", call("notifCandidates", null).value);
        call("notifDrop", 1);
        assertEquals("[]", call("notifPeek", null).value);
        assertEquals(false, call("notifGranted", null).value);
        // The setting lists components split by colons; only the entry naming this app's
        // BankNotificationListener grants access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "bad:a/.B:biz.lanbelix.monya/.BankNotificationListener");
        assertEquals(true, call("notifGranted", null).value);
        call("notifOpenSettings", null);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Nothing is kept while capture is off, and text without an amount is never a candidate. A
     * string count makes notifDrop remove nothing. A plain string for notifSetAllowed leaves the
     * package out of the allowed set, so its amount becomes a candidate instead of a queue entry.
     * A setting naming another component of the app does not grant access.
     */
    @Test
    public void bankNotificationRules() throws Exception {
        call("notifSetAllowed", List.of("ru.bank"));
        post("ru.bank", "Оплата 350 ₽");
        post("ru.other", "Списание 200 руб");
        assertEquals("[]", call("notifPeek", null).value);
        assertEquals("{}", call("notifCandidates", null).value);
        call("notifSetEnabled", true);
        post("ru.other", "Привет");
        assertEquals("{}", call("notifCandidates", null).value);
        post("ru.bank", "a");
        post("ru.bank", "b");
        call("notifDrop", "1");
        assertEquals(2, new JSONArray((String) call("notifPeek", null).value).length());
        call("notifSetAllowed", "ru.bank");
        post("ru.bank", "c 5 ₽");
        assertEquals(2, new JSONArray((String) call("notifPeek", null).value).length());
        assertTrue(new JSONObject((String) call("notifCandidates", null).value).has("ru.bank"));
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "biz.lanbelix.monya/.Other");
        assertEquals(false, call("notifGranted", null).value);
    }

    String reminders(int n) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < n; i++) a.put(new JSONObject(Map.of("title", "R" + i, "text", "T" + i, "at", System.currentTimeMillis() + 3600000)));
        return a.toString();
    }

    /**
     * Two future reminders set two alarms, and firing the second posts notification 3001 with its
     * title and text. After every alarm is cancelled, a boot broadcast reschedules both from the
     * stored list.
     */
    @Test
    public void reminders() throws Exception {
        call("remindersSchedule", reminders(2));
        assertEquals(2, alarms.getScheduledAlarms().size());
        alarms.getScheduledAlarms().get(1).operation.send();
        shadowOf(getMainLooper()).idle();
        assertEquals("R1", shown(3001, Notification.EXTRA_TITLE));
        assertEquals("T1", shown(3001, Notification.EXTRA_TEXT));
        // Cancelling empties the recorded alarms, so the count after boot shows they were set
        // again.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) app.getSystemService(AlarmManager.class).cancel(a.operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    /**
     * A new list replaces earlier alarms, and invalid JSON leaves none. BootReceiver reschedules
     * the stored list for package replacement but not for screen-on.
     */
    @Test
    public void reminderRules() throws Exception {
        call("remindersSchedule", reminders(3));
        call("remindersSchedule", reminders(1));
        assertEquals(1, alarms.getScheduledAlarms().size());
        call("remindersSchedule", "[{");
        assertEquals(0, alarms.getScheduledAlarms().size());
        // commit writes at once, so BootReceiver reads the list straight away.
        app.getSharedPreferences("monya_reminders", 0).edit().putString("list", reminders(2)).commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(0, alarms.getScheduledAlarms().size());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    /**
     * Pushes a title and text through widgetUpdate, checks the rendered views, and checks that a
     * tap opens MainActivity.
     */
    @Test
    public void widget() throws Exception {
        AppWidgetManager wm = AppWidgetManager.getInstance(app);
        int id = shadowOf(wm).createWidget(MonyaWidget.class, R.layout.monya_widget);
        call("widgetUpdate", Map.of("title", "Бюджет", "text", "12 000 ₽"));
        View v = shadowOf(wm).getViewFor(id);
        assertEquals("Бюджет", ((TextView) v.findViewById(R.id.widget_title)).getText().toString());
        assertEquals("12 000 ₽", ((TextView) v.findViewById(R.id.widget_text)).getText().toString());
        v.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Without a secure lock, authAvailable is false and authenticate answers true at once; with a
     * lock, the answer waits until the prompt succeeds.
     */
    @Test
    public void deviceAuth() throws Exception {
        assertEquals(false, call("authAvailable", null).value);
        assertEquals(true, call("authenticate", "Вход").value);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        assertEquals(true, call("authAvailable", null).value);
        RestorationResult r = call("authenticate", "Вход");
        // The prompt is showing, so the request stays pending until the shadow reports success.
        assertFalse(r.answered);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(getMainLooper()).idle();
        assertEquals(true, r.value);
    }

    /**
     * A second authenticate answers the first with false and keeps only itself pending, and a
     * lockout error answers false and clears pendingAuthResult. A credential-screen result counts
     * only for REQ_AUTH. At API 28 authenticate opens a screen for result with REQ_AUTH.
     */
    @Test
    public void deviceAuthRules() throws Exception {
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        RestorationResult first = call("authenticate", null);
        RestorationResult second = call("authenticate", null);
        assertEquals(false, first.value);
        assertFalse(second.answered);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "lockout");
        shadowOf(getMainLooper()).idle();
        assertEquals(false, second.value);
        assertNull(c.get().pendingAuthResult);
        RestorationResult third = call("authenticate", null);
        // Another request code is ignored, leaving third pending.
        c.get().onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(third.answered);
        c.get().onActivityResult(MainActivity.REQ_AUTH, Activity.RESULT_OK, null);
        assertEquals(true, third.value);
        assertNull(c.get().pendingAuthResult);
        // SDK_INT is forced to 28 and set back to 35 in finally, even if the call throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            call("authenticate", null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(MainActivity.REQ_AUTH, shadowOf(c.get()).getNextStartedActivityForResult().requestCode);
    }

    /**
     * A filter naming the app and one unknown package gives only the app, with its label and a PNG
     * icon whose second byte is P. securityInfo then reports the secure screen just set and a
     * device without a lock.
     */
    @Test
    public void installedAppsAndSecurityInfo() throws Exception {
        List<Map> apps = (List) call("installedApps", Map.of("packages", List.of("biz.lanbelix.monya", "no.such"), "icons", true)).value;
        assertEquals(1, apps.size());
        assertEquals("Monya", apps.get(0).get("label"));
        assertEquals('P', ((byte[]) apps.get(0).get("icon"))[1]);
        call("setSecureScreen", true);
        Map info = (Map) call("securityInfo", null).value;
        assertEquals(true, info.get("secureScreen"));
        assertEquals(false, info.get("deviceSecure"));
    }

    /**
     * An installed package without a launch intent is left out of the unfiltered list, which holds
     * only the app under test. Filtering by ru.bank returns it, and the string true for icons adds
     * no icon.
     */
    @Test
    public void installedAppsFilter() throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = "ru.bank";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = "ru.bank";
        shadowOf(app.getPackageManager()).installPackage(p);
        List<Map> all = (List) call("installedApps", null).value;
        assertEquals(1, all.size());
        assertFalse(all.get(0).containsKey("icon"));
        List<Map> some = (List) call("installedApps", Map.of("packages", List.of("ru.bank"), "icons", "true")).value;
        assertEquals("ru.bank", some.get(0).get("package"));
        assertFalse(some.get(0).containsKey("icon"));
    }
}
