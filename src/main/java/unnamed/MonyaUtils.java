package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import biz.lanbelix.monya.ReminderReceiver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonyaUtils {
    // Stored JSON lists are kept as Base64 of their UTF-8 text; a missing value reads as "[]".
    public static String decode(String stored) {
        return stored == null ? "[]" : new String(Base64.getDecoder().decode(stored), StandardCharsets.UTF_8);
    }

    public static String encode(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    public static PendingIntent reminderIntent(Context context, int index, String title, String text) {
        Intent intent = new Intent(context, ReminderReceiver.class).putExtra("index", index).putExtra("title", title).putExtra("text", text);
        return PendingIntent.getBroadcast(context, 2000 + index, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // One alarm per reminder {"title", "text", "at": epoch ms}, at its index in the list; reminders already due are skipped.
    public static void scheduleReminders(Context context, JSONArray reminders) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < reminders.length(); i++) {
            JSONObject r = reminders.optJSONObject(i);
            long at = r == null ? 0 : r.optLong("at");
            if (at <= System.currentTimeMillis()) continue;
            PendingIntent pi = reminderIntent(context, i, r.optString("title", null), r.optString("text", null));
            if (Build.VERSION.SDK_INT < 31 || manager.canScheduleExactAlarms()) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
            } else {
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
            }
        }
    }

    // Empties the phrases and the error; running and paused belong to the service.
    public static void resetDictation(Context context) {
        context.getSharedPreferences("monya_dictation", 0).edit().putString("phrases", encode("[]")).putString("error", "").apply();
    }
}
