// Stand-in for the Flutter embedding's BasicMessageChannel.Reply (outside code): receives the Dart side's answer.
package unnamed;

public interface ReplyHandler {
    void handleReply(Object reply);
}
