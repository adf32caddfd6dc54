/*
 * Runs a foreground service that loops speech recognition and keeps an ongoing notification (id
 * 4100) in step with its state. A start command with no known action resets the flags, makes sure
 * the channel exists, enters the foreground and calls startListening. The action intents behind
 * the notification buttons, made by createPendingIntent, flip the paused and stopped flags that
 * startListening and scheduleRestart check before doing anything. Recognized phrases reach
 * addPhrase, which appends them to the encoded JSON array under "phrases" and redraws the
 * notification, while the running, paused and error keys in getPrefs mirror the service state.
 */
package biz.lanbelix.monya;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.json.JSONArray;

import unnamed.ChannelHelper;
import unnamed.MonyaUtils;
import unnamed.DictationListener;
import unnamed.ForegroundHelper;
import unnamed.RestartTask;
import unnamed.StringUtils;
import unnamed.StringUtils;

/**
 * Фоновое распознавание речи для диктовки операций.
 * Слушает, пока пользователь диктует фразы, и реагирует на действия из уведомления:
 * • "Пауза" — отменяем текущий listen и больше не запускаем новый
 * • "Продолжить" — возобновляем цикл
 * • "Готово" — стоп + сигнализируем MainActivity "dictationDone"
 * • "Отмена" — стоп
 * Каждая распознанная фраза сохраняется в SharedPreferences (`phrases`)
 * и отображается в самом уведомлении последней фразой.
 */
public final class DictationService extends Service {
    /**
     * Intent action values that onStartCommand matches incoming actions against; ACTION_DONE is
     * also reused as the action of the intent that reopens MainActivity.
     */
    public static final String ACTION_PAUSE = "biz.lanbelix.monya.DICTATION_PAUSE";

    public static final String ACTION_DONE = "biz.lanbelix.monya.DICTATION_DONE";

    public static final String ACTION_CANCEL = "biz.lanbelix.monya.DICTATION_CANCEL";

    public static final String ACTION_RESUME = "biz.lanbelix.monya.DICTATION_RESUME";

    /**
     * Bound to the main looper, so restart callbacks run on the main thread; both stop paths clear
     * all of its callbacks, so no queued restart fires after stopping.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SpeechRecognizer recognizer;

    /**
     * Paused can be undone: it blocks new listens until ACTION_RESUME clears it.
     */
    public boolean paused;

    /**
     * Set by stopDictation and onDestroy and reset only by a plain start command, which lets a
     * stopped service listen again.
     */
    public boolean stopped;

    /**
     * Cleared at the start of each listen in startListening.
     */
    public String partialText = "";

    /**
     * Created once with this service and attached to every recognizer that startListening creates.
     */
    public final DictationListener recognitionListener = new DictationListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        // Repeats stopDictation's cleanup for when the system destroys the service directly; only
        // running is reset here, and paused keeps its stored value.
        this.stopped = true;
        handler.removeCallbacksAndMessages(null);
        if (this.recognizer != null) {
            this.recognizer.destroy();
        }
        this.recognizer = null;
        getPrefs().edit().putBoolean("running", false).apply();
        super.onDestroy();
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is MODE_PRIVATE; this store holds running, paused, error and the encoded phrases
        // array.
        SharedPreferences sharedPreferences = getSharedPreferences("monya_dictation", 0);
        return sharedPreferences;
    }

    public final Notification buildNotification(String lastPhraseText) {
        String text;
        String tmpl;
        String resumeLabel;
        String doneLabel;
        String pauseLabel;
        try {
            SharedPreferences prefs = getPrefs();
            // The phrase count shown in the text comes from the decoded phrases array each time
            // the notification is built.
            int phrasesArr = new JSONArray(MonyaUtils.decode(prefs.getString("phrases", null))).length();
            // Every label is read from the monya_ui store and falls back to the built-in Russian
            // text when the key is missing or empty.
            if (this.paused) {
                text = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_paused", null);
                if (text == null || text.length() == 0) {
                    text = "Моня · диктовка на паузе";
                }
            } else {
                text = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_listening", null);
                if (text == null || text.length() == 0) {
                    text = "Моня слушает";
                }
            }
            String title = text;
            // There are three body variants: a just-added phrase with the count (3 phrases and
            // "кофе 200" give "Фраз: 3 · «кофе 200»"), otherwise the count alone when it is above
            // zero, otherwise the dictation hint.
            if (lastPhraseText != null) {
                tmpl = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_phrases_last", null);
                if (tmpl == null || tmpl.length() == 0) {
                    tmpl = "Фраз: {0} · «{1}»";
                }
                tmpl = StringUtils.replace(StringUtils.replace(tmpl, "{0}", String.valueOf(phrasesArr)), "{1}",
                        lastPhraseText);
            } else if (phrasesArr > 0) {
                tmpl = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_phrases", null);
                if (tmpl == null || tmpl.length() == 0) {
                    tmpl = "Фраз: {0} · говорите дальше";
                }
                tmpl = StringUtils.replace(tmpl, "{0}", String.valueOf(phrasesArr));
            } else {
                tmpl = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_hint", null);
                if (tmpl == null || tmpl.length() == 0) {
                    tmpl = "Зачитывайте операции: дата, где, сумма";
                }
            }
            // Tapping the notification brings up MainActivity; SINGLE_TOP lets an existing
            // instance receive the intent through onNewIntent.
            PendingIntent openIntent = PendingIntent.getActivity(this, 4101, new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Below API 26 a plain builder is used, because notification channels do not exist
            // there.
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? ChannelHelper.createBuilder(this) : new Notification.Builder(this);
            // Ongoing keeps the notification from being swiped away while dictation runs, and
            // only-alert-once keeps the repeated redraws from addPhrase silent.
            builder.setSmallIcon(R.drawable.monya_notif_icon).setContentTitle(title).setContentText(tmpl).setStyle(new Notification.BigTextStyle().bigText(tmpl)).setOngoing(true).setOnlyAlertOnce(true).setContentIntent(openIntent);
            // Exactly one of resume or pause is offered, depending on the current state, and a
            // done button is added in both states.
            if (this.paused) {
                String resumeText = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_resume", null);
                if (resumeText == null || resumeText.length() == 0) {
                    resumeLabel = "Продолжить";
                } else {
                    resumeLabel = resumeText;
                }
                // Each button uses its own request code, so the pending intents stay separate.
                PendingIntent resumeIntent = createPendingIntent("biz.lanbelix.monya.DICTATION_RESUME", 4102);
                builder.addAction(new Notification.Action.Builder((Icon) null, resumeLabel, resumeIntent).build());
            } else {
                String pauseText = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_pause", null);
                if (pauseText == null || pauseText.length() == 0) {
                    pauseLabel = "Пауза";
                } else {
                    pauseLabel = pauseText;
                }
                PendingIntent pauseIntent = createPendingIntent("biz.lanbelix.monya.DICTATION_PAUSE", 4103);
                builder.addAction(new Notification.Action.Builder((Icon) null, pauseLabel, pauseIntent).build());
            }
            String doneText = getSharedPreferences("monya_ui", MODE_PRIVATE).getString("dict_done", null);
            if (doneText == null || doneText.length() == 0) {
                doneLabel = "Готово";
            } else {
                doneLabel = doneText;
            }
            PendingIntent doneIntent = createPendingIntent("biz.lanbelix.monya.DICTATION_DONE", 4104);
            return builder.addAction(new Notification.Action.Builder((Icon) null, doneLabel, doneIntent).build()).build();
        } catch (Throwable th) {
            // Rethrows the original exception unchecked, including a JSONException from parsing
            // phrases.
            throw sneakyThrow(th);
        }
    }

    public final PendingIntent createPendingIntent(String action, int reqCode) {
        Intent intent = new Intent(this, DictationService.class).setAction(action);
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent that has the same request code
        // and intent instead of creating a second one.
        PendingIntent pendingIntentGetService = PendingIntent.getService(this, reqCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntentGetService;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Dispatches on the string's hash, and each case confirms with equals; a null, unknown
            // or mismatched action falls through to the full start below.
            switch (action.hashCode()) {
                case 1301353640:
                    if (action.equals(ACTION_PAUSE)) {
                        // The flag is set before cancel so that nothing starts a new listen, and
                        // it is mirrored into getPrefs.
                        this.paused = true;
                        getPrefs().edit().putBoolean("paused", true).apply();
                        if (this.recognizer != null) this.recognizer.cancel();
                        if (!this.stopped) {
                            // The notification is redrawn so that the pause button turns into
                            // resume; a SecurityException from notify is ignored.
                            Object systemService = getSystemService("notification");
                            NotificationManager mgr = (NotificationManager) systemService;
                            try {
                                mgr.notify(4100, buildNotification(null));
                            } catch (SecurityException ignore) {
                            }
                        }
                        // Not sticky: if the process is killed, the system does not recreate the
                        // service with a null intent.
                        return START_NOT_STICKY;
                    }
                    break;
                case 1314854376:
                    if (action.equals(ACTION_CANCEL)) {
                        stopDictation();
                        return START_NOT_STICKY;
                    }
                    break;
                case 1704202864:
                    if (action.equals(ACTION_DONE)) {
                        // Dictation is stopped before MainActivity is opened with ACTION_DONE,
                        // which the activity turns into a dictationDone event or a pending flag.
                        stopDictation();
                        Intent open = new Intent(this, MainActivity.class).setAction(ACTION_DONE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(open);
                        return START_NOT_STICKY;
                    }
                    break;
                case 1748152219:
                    if (action.equals(ACTION_RESUME)) {
                        this.paused = false;
                        getPrefs().edit().putBoolean("paused", false).apply();
                        if (!this.stopped) {
                            NotificationManager mgr2 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            try {
                                mgr2.notify(4100, buildNotification(null));
                            } catch (SecurityException ignore) {
                            }
                        }
                        // startListening returns at once if the service was stopped in the
                        // meantime.
                        startListening();
                        return START_NOT_STICKY;
                    }
                    break;
            }
        }
        // A plain start resets both flags and clears any earlier error, so a service stopped by an
        // earlier run can listen again.
        this.stopped = false;
        this.paused = false;
        getPrefs().edit().putBoolean("running", true).putBoolean("paused", false).putString("error", "").apply();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel is created only when it is missing, using the stored name and
            // description or the Russian defaults.
            if (ChannelHelper.findChannel(manager) == null) {
                ChannelHelper.ensureDefaults();
                SharedPreferences sharedPreferences = getSharedPreferences("monya_ui", 0);
                String channelNameText = sharedPreferences.getString("dict_channel", null);
                NotificationChannel nc = ChannelHelper.createChannel((channelNameText == null || channelNameText.length() == 0) ? "Диктовка" : channelNameText);
                SharedPreferences sharedPreferences2 = getSharedPreferences("monya_ui", 0);
                String channelDescText = sharedPreferences2.getString("dict_channel_desc", null);
                nc.setDescription((channelDescText == null || channelDescText.length() == 0) ? "Моня слушает, пока вы зачитываете операции" : channelDescText);
                ChannelHelper.applyChannelSettings(nc);
                manager.createNotificationChannel(nc);
            }
        }
        Notification initial = buildNotification(null);
        // API 29 and above go through ForegroundHelper; either way the notification is up before
        // the availability check, including on the path that then stops.
        if (Build.VERSION.SDK_INT >= 29) {
            ForegroundHelper.startForeground(this, initial);
        } else {
            startForeground(4100, initial);
        }
        // Without a recognition service, the error key is set to recognition_unavailable and the
        // service shuts down.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            getPrefs().edit().putString("error", "recognition_unavailable").apply();
            stopDictation();
            return START_NOT_STICKY;
        }
        startListening();
        return START_NOT_STICKY;
    }

    public final void startListening() {
        // Does nothing while the service is paused or stopped.
        if (this.stopped || this.paused) return;
        // The recognizer is created lazily and reused across listens until stopDictation or
        // onDestroy destroys it.
        if (this.recognizer == null) {
            this.recognizer = SpeechRecognizer.createSpeechRecognizer(this);
            this.recognizer.setRecognitionListener(this.recognitionListener);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        SharedPreferences sharedPreferences = getSharedPreferences("monya_ui", 0);
        String langText = sharedPreferences.getString("speech_lang", null);
        // The language comes from speech_lang or defaults to ru-RU; partial results are on, one
        // result is requested, and the silence limits are 2500 ms for complete and 2000 ms for
        // possibly complete input.
        Intent recognizerIntent = intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, (langText == null || langText.length() == 0) ? "ru-RU" : langText).putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true).putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1).putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 2500L).putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 2000L);
        this.partialText = "";
        try {
            this.recognizer.startListening(recognizerIntent);
        } catch (Exception e) {
            // A failed start is retried after 800 ms instead of reporting the error.
            scheduleRestart(800L);
        }
    }

    public final void scheduleRestart(long delayMs) {
        if (this.stopped || this.paused) return;
        // Clearing pending callbacks first keeps at most one restart queued on the handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new RestartTask(this, 5), delayMs);
    }

    public final void stopDictation() {
        // stopped is set first, so from here on startListening, scheduleRestart and the
        // notification update in addPhrase do nothing.
        this.stopped = true;
        handler.removeCallbacksAndMessages(null);
        if (this.recognizer != null) {
            this.recognizer.destroy();
        }
        this.recognizer = null;
        getPrefs().edit().putBoolean("running", false).putBoolean("paused", false).apply();
        // Removes the ongoing notification together with leaving the foreground.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    /**
     * A static helper that takes the service as an explicit argument.
     */
    public static final void addPhrase(DictationService service, String phrase) {
        try {
            // Surrounding whitespace is trimmed, so "  кофе 200 " becomes "кофе 200"; blank input
            // is dropped without touching prefs.
            String trimmed = StringUtils.trim(phrase).toString();
            if (trimmed.length() == 0) return;
            // Reads, changes and writes back the whole encoded array: each call decodes it,
            // appends one entry and re-encodes it.
            JSONArray arr = new JSONArray(MonyaUtils.decode(service.getPrefs().getString("phrases", null)));
            arr.put(trimmed);
            SharedPreferences.Editor editor = service.getPrefs().edit();
            String jSONArray = arr.toString();
            editor.putString("phrases", MonyaUtils.encode(jSONArray)).apply();
            // The notification refresh is skipped after a stop, so a late result does not bring
            // back the removed notification.
            if (!service.stopped) {
                Object systemService = service.getSystemService("notification");
                NotificationManager mgr = (NotificationManager) systemService;
                try {
                    mgr.notify(4100, service.buildNotification(trimmed));
                } catch (SecurityException ignore) {
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // пробрасывает проверяемые исключения (например, JSONException) без объявления в throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so any checked exception escapes without a
        // throws clause; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
