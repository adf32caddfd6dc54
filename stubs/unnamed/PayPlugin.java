// Stand-in for the pay plug-in's registration with the Flutter engine (outside code): initializes the pay client and
// puts one handler per operation code on the channel "ru.rustore.sdk.pay/<code>" (0 to 7; 8 is the device call),
// and the products and user-authorization-status handlers on "ru.rustore.sdk.pay/products" and
// "ru.rustore.sdk.pay/authorizationStatus".
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PayPlugin {
    public static final int OPERATIONS = 9;

    public static void register(BaseActivity activity) {
        PurchaseComponent.init(activity);
        RuStorePayClientImpl client = new RuStorePayClientImpl();
        client.binding = new PluginBinding(activity);
        for (int code = 0; code < OPERATIONS; code++) {
            put(activity, String.valueOf(code), new PayOperation(client, code)::dispatch);
        }
        put(activity, "products", new MultiHandler(new PaymentActionHandler(null, 0), 9)::handleRequest);
        put(activity, "authorizationStatus", new MultiHandler(new AuthorizationStatusHandler(), 0)::handleRequest);
    }

    interface Channel {
        void handle(Object message, Engine reply);
    }

    // The message is the call's argument list as the plug-in's codec reads it; an error thrown before any request is
    // answered as the codec wraps it.
    static void put(BaseActivity activity, String name, Channel channel) {
        activity.handlers.put("ru.rustore.sdk.pay/" + name, (call, result) -> {
            Engine reply = new Engine(result);
            try {
                channel.handle(decode(call.arguments), reply);
            } catch (RuntimeException e) {
                new EngineCallback(reply, 0).error(e);
            }
        });
    }

    // The plug-in's codec reads every integer as a Long; its enums arrive as their values.
    static Object decode(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(decode(item));
            }
            return list;
        }
        return value;
    }
}
