/*
 * Manages the dictation notification channel: ensureDefaults throws below API 26, createChannel
 * and applyChannelSettings build a quiet channel, findChannel returns null until it is registered,
 * and createBuilder makes notifications posted to it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

// The dictation channel: low importance, silent, since its notification is refreshed after every phrase.
public final class ChannelHelper {
    public static final String ID = "monya_dictation";

    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel(ID);
    }

    // Notification channels exist from API 26 on.
    public static void ensureDefaults() {
        if (Build.VERSION.SDK_INT < 26) throw new UnsupportedOperationException("notification channels need API 26");
    }

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Must run before the channel is registered; once it is created, the system keeps the user's
     * own sound and vibration choices.
     */
    public static void applyChannelSettings(NotificationChannel channel) {
        // A null sound and null attributes make the channel silent.
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    public static Notification.Builder createBuilder(Context context) {
        return new Notification.Builder(context, ID);
    }
}
