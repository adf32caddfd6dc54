/*
 * Receives every notification the system posts to this listener service and passes it, with the
 * application context, to NotificationFilter.handle. Any exception thrown on the way is caught, so
 * the listener keeps running.
 */
package biz.lanbelix.monya;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.NotificationFilter;
import unnamed.PatternHolder;

/**
 * Передаёт каждое новое уведомление в NotificationFilter.
 */
public final class BankNotificationListener extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            PatternHolder bankPattern = NotificationFilter.pattern;
            Context appContext = getApplicationContext();
            NotificationFilter.handle(appContext, sbn);
        } catch (Exception ignore) {
            // ошибки разбора уведомления не должны ронять listener
        }
    }
}
