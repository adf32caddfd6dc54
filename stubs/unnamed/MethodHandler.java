// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler (outside code).
package unnamed;

import org.json.JSONException;

public interface MethodHandler {
    void onMethodCall(Engine call, RestorationResult result) throws JSONException;
}
