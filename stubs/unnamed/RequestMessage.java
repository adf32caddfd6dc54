// Stand-in for the generated request message (outside code) that RequestWriter builds.
package unnamed;

public final class RequestMessage implements ProtoMessage {
    public RequestPayload payload;

    public static void setPayload(RequestMessage message, RequestPayload payload) {
        message.payload = payload;
    }

    @Override
    public RequestMessage copy() {
        RequestMessage message = new RequestMessage();
        message.payload = payload;
        return message;
    }
}
