/*
 * Manages the reminders notification channel by its fixed id: getChannel returns null until the
 * channel from createChannel is registered, and createBuilder makes notifications posted to that
 * id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

// The reminders channel: default importance, so a due reminder sounds.
public final class ChannelFactory {
    public static final String ID = "monya_reminders";

    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(ID);
    }

    /**
     * The name is the label the user sees in the system settings.
     */
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Notification.Builder createBuilder(Context context) {
        return new Notification.Builder(context, ID);
    }
}
