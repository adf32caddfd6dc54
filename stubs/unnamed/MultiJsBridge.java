// Stand-in for the pay SDK's JavaScript bridge of its result page: success, close or error (outside code).
package unnamed;

import android.webkit.JavascriptInterface;

public final class MultiJsBridge {
    public final ActionReference onSuccess;
    public final ActionReference onClose;
    public final Continuation onError;

    public MultiJsBridge(ActionReference onSuccess, ActionReference onClose, Continuation onError) {
        this.onSuccess = onSuccess;
        this.onClose = onClose;
        this.onError = onError;
    }

    @JavascriptInterface
    public void success() {
        onSuccess.invoke();
    }

    @JavascriptInterface
    public void close() {
        onClose.invoke();
    }

    @JavascriptInterface
    public void error(String message) {
        onError.invoke(message);
    }
}
