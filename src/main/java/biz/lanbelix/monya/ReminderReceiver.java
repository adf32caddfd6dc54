/*
 * Turns a reminder broadcast into a notification. It reads the index, title and text extras, makes
 * sure the reminder channel exists on API 26 and above, and posts an auto-cancelling notification
 * that opens MainActivity when tapped. The index keeps reminders apart by offsetting both the
 * pending-intent request code and the notification id.
 */
package biz.lanbelix.monya;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.ChannelFactory;
import unnamed.ChannelHelper;

/**
 * Принимает broadcast напоминания и показывает по нему уведомление.
 */
public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing index defaults to 0 and so shares the ids of index 0.
        int idx = intent.getIntExtra("index", 0);
        String title = intent.getStringExtra("title");
        // A missing title falls back to the app name, and a missing text to an empty body.
        if (title == null) title = "Моня";
        String body = intent.getStringExtra("text");
        if (body == null) body = "";

        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when it is absent, with the stored name and description or
        // the Russian defaults.
        if (Build.VERSION.SDK_INT >= 26 && ChannelFactory.getChannel(mgr) == null) {
            ChannelHelper.ensureDefaults();
            android.content.SharedPreferences sp = context.getSharedPreferences("monya_ui", Context.MODE_PRIVATE);
            String channelName = sp.getString("rem_channel", null);
            NotificationChannel nc = ChannelFactory.createChannel(channelName == null || channelName.length() == 0 ? "Напоминания" : channelName);
            String channelDesc = sp.getString("rem_channel_desc", null);
            nc.setDescription(channelDesc == null || channelDesc.length() == 0 ? "Плановые платежи, вклады, лимиты бюджета" : channelDesc);
            mgr.createNotificationChannel(nc);
        }
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int piFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 2000 + idx and notification id 3000 + idx (index 3 gives 2003 and 3003), so
        // each reminder keeps its own notification and tap intent.
        PendingIntent pi = PendingIntent.getActivity(context, 2000 + idx, open, piFlag);

        Notification n = (Build.VERSION.SDK_INT >= 26 ? ChannelFactory.createBuilder(context) : new Notification.Builder(context))
                .setSmallIcon(R.drawable.monya_notif_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();

        try {
            // A SecurityException from notify is swallowed, so a blocked post does not crash the
            // receiver.
            mgr.notify(3000 + idx, n);
        } catch (SecurityException se) {
        }
    }
}
