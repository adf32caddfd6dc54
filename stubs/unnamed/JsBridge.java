// Stand-in for the pay SDK's JavaScript bridge of its payment web page: the page hands over its session or its error (outside code).
package unnamed;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    public final Continuation onSession;
    public final Continuation onError;

    public JsBridge(Continuation onSession, Continuation onError) {
        this.onSession = onSession;
        this.onError = onError;
    }

    @JavascriptInterface
    public void setSession(String session) {
        onSession.invoke(session);
    }

    @JavascriptInterface
    public void handleError(String message) {
        onError.invoke(message);
    }
}
