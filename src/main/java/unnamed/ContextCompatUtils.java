/*
 * Starts a service that must then call startForeground promptly, as required from API 26 on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ContextCompatUtils {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
