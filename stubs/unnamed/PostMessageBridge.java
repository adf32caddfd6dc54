// Stand-in for the pay SDK's JavaScript bridge that hands a page's posted message to its screen (outside code).
package unnamed;

import android.webkit.JavascriptInterface;

public final class PostMessageBridge {
    public final Continuation onMessage;

    public PostMessageBridge(Continuation onMessage) {
        this.onMessage = onMessage;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        onMessage.invoke(message);
    }
}
