package unnamed;

public final class RequestWriter extends ProtoBuilder {
    public RequestWriter(ProtoMessage message) {
        super(message);
    }

    public final void setPayload(RequestPayload payload) {
        // Runs before every change to instance, ahead of setting the payload.
        copyOnWrite();
        RequestMessage.setPayload((RequestMessage) this.instance, payload);
    }
}
