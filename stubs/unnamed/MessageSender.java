// Stand-in for the Flutter embedding's BinaryMessenger (outside code): sends encoded messages to the Dart side.
package unnamed;

import java.nio.ByteBuffer;

public interface MessageSender {
    void send(String channel, ByteBuffer message, Reply reply);

    interface Reply {
        void reply(ByteBuffer reply);
    }
}
