// Stand-in for the Flutter embedding's FlutterActivity (outside code): an Activity whose engine routes method-channel
// calls between the Dart side and the native handlers.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BaseActivity extends Activity implements MessageSender {
    public final Map<String, MethodHandler> handlers = new HashMap<>();
    public final List<Engine> toDart = new ArrayList<>();
    // The Dart side's handlers of encoded messages, by channel.
    public final Map<String, MessageSender> dartHandlers = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    public void configureFlutterEngine() {
    }

    // The Dart side's call on a channel; a channel with no handler answers not implemented.
    public RestorationResult invokeMethod(String channel, String method, Object arguments) throws JSONException {
        RestorationResult result = new RestorationResult();
        MethodHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new Engine(method, arguments, null), result);
        }
        return result;
    }

    // An encoded message to Dart; with no Dart handler on the channel the reply is null.
    @Override
    public void send(String channel, ByteBuffer message, MessageSender.Reply reply) {
        MessageSender handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.send(channel, message, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }
}
