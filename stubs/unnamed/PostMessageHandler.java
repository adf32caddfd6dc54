// Stand-in for the pay SDK's view model of its mobile-phone payment web screen (outside code).
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PostMessageHandler {
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public void handlePostMessage(String message) {
        messages.add(message);
    }

    public void logError(String message) {
        Log.e("RuStorePay", message);
    }
}
