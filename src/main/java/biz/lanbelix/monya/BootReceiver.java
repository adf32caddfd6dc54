package biz.lanbelix.monya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;

import unnamed.MonyaUtils;
import unnamed.Equality;

/**
 * Перепланирует напоминания после перезагрузки телефона или обновления приложения.
 * Сохранённые напоминания читаются из SharedPreferences.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot and own-package-replaced broadcasts reschedule reminders. Any other action
        // returns without reading saved reminders.
        if (!Equality.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED") &&
                !Equality.equals(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) return;

        SharedPreferences prefs = context.getSharedPreferences("monya_reminders", Context.MODE_PRIVATE);
        JSONArray arr;
        // A missing key yields "[]" and unparsable JSON falls back to an empty array, so
        // scheduleReminders always receives a non-null array.
        try {
            arr = new JSONArray(prefs.getString("list", "[]"));
        } catch (Exception e) {
            arr = new JSONArray();
        }
        MonyaUtils.scheduleReminders(context, arr);
    }
}
