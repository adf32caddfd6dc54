// Stand-in for the pay plug-in's registration with the Flutter engine (outside code): initializes the pay client and
// puts one handler per operation code on the channel "ru.rustore.sdk.pay/<code>" (0 to 7; 8 is the device call).
package unnamed;

public final class PayPlugin {
    public static final int OPERATIONS = 9;

    public static void register(BaseActivity activity) {
        PurchaseComponent.init(activity);
        RuStorePayClientImpl client = new RuStorePayClientImpl();
        client.binding = new PluginBinding(activity);
        for (int code = 0; code < OPERATIONS; code++) {
            PayOperation operation = new PayOperation(client, code);
            // The message is the call's argument list; an error thrown before any request is answered as the codec
            // wraps it.
            activity.handlers.put("ru.rustore.sdk.pay/" + code, (call, result) -> {
                Engine reply = new Engine(result);
                try {
                    operation.dispatch(call.arguments, reply);
                } catch (RuntimeException e) {
                    new EngineCallback(reply, 0).error(e);
                }
            });
        }
    }
}
