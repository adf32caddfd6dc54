// Stand-in for the pay SDK's error reporter, which logs an error under its channel's tag (outside code).
package unnamed;

import android.util.Log;

public final class ErrorLogging {
    public final String channel;

    public ErrorLogging(String channel) {
        this.channel = channel;
    }

    public static void log(String channel, Throwable error) {
        Log.e(channel, String.valueOf(error.getMessage()), error);
    }
}
