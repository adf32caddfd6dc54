// Stand-in for the Flutter embedding's MethodChannel (outside code): one named channel between Dart and native code.
package unnamed;

public final class WebViewBridge {
    public final BaseActivity messenger;
    public final String name;

    public WebViewBridge(BaseActivity messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodHandler handler) {
        messenger.handlers.put(name, handler);
    }

    // A call to Dart; the Dart side answers it through the call's reply when a callback is given.
    public void send(String method, Object arguments, RestorationResult callback) {
        messenger.toDart.add(new Engine(method, arguments, callback));
    }
}
