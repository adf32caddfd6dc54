// Stand-in for the Flutter embedding's BasicMessageChannel.MessageHandler (outside code): a message from Dart and its reply.
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public interface MessageHandler {
    void handleRequest(Object message, Engine reply) throws RuStorePaymentException.RuStorePayClientNotCreated;
}
