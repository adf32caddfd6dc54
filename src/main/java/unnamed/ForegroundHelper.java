package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundHelper {
    // The dictation notification (id 4100) keeps the service in the foreground as a microphone user.
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(4100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }
}
