// Stand-in for the logging helpers of Google data transport and of the pay SDK (outside code), one logger under
// both names; toTask starts a pay SDK request flow as a task.
package unnamed;

import android.util.Log;

public final class Logging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg) {
        String t = getTag(tag);
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable e) {
        String t = getTag(tag);
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, e);
        }
    }

    public static void error(String message) {
        Log.e("RuStorePay", message);
    }

    public static void warn(String message) {
        Log.w("RuStorePay", message);
    }

    public static void unexpected() {
        Log.e("RuStorePay", "Unexpected branch");
    }

    public static PendingTask toTask(ReactiveSingle flow) {
        return new PendingTask(flow);
    }
}
