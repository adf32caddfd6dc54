// Stand-in for the Flutter embedding's KeyEventChannel.EventResponseHandler (outside code).
package unnamed;

public interface KeyEventCallback {
    void onKeyEventHandled(boolean handled);
}
