package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.Collections;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Prefs "monya_notifications": nothing is kept unless "enabled"; a notification of a package in "allowed" goes to the
// encoded "queue" (a JSON array of {package, title, text, time}); one of another package whose text looks like a bank
// operation (an amount in roubles) becomes its entry in "candidates" (a JSON object keyed by package). The app's
// own notifications are never taken.
public final class NotificationFilter {
    public static final PatternHolder pattern = new PatternHolder();

    static {
        pattern.connection = Pattern.compile("\\d[\\d\\s\u00a0]*(?:[.,]\\d{1,2})?\\s*(?:₽|руб|р\\.|RUB)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public static void handle(Context context, StatusBarNotification sbn) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences("monya_notifications", 0);
        if (!prefs.getBoolean("enabled", false)) return;
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        if (text == null) text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (text == null || StringUtils.isBlank(text)) return;
        String pkg = sbn.getPackageName();
        if (pkg.equals(context.getPackageName())) return;
        JSONObject entry = new JSONObject().put("package", pkg).put("title", title == null ? "" : title.toString())
                .put("text", text.toString()).put("time", sbn.getPostTime());
        if (prefs.getStringSet("allowed", Collections.emptySet()).contains(pkg)) {
            JSONArray queue = new JSONArray(MonyaUtils.decode(prefs.getString("queue", null)));
            prefs.edit().putString("queue", MonyaUtils.encode(queue.put(entry).toString())).apply();
        } else if (((Pattern) pattern.connection).matcher(text).find()) {
            JSONObject candidates = new JSONObject(prefs.getString("candidates", "{}"));
            prefs.edit().putString("candidates", candidates.put(pkg, entry).toString()).apply();
        }
    }
}
