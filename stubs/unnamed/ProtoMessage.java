// Stand-in for protobuf-lite's generated message base (outside code): a message that can copy itself.
package unnamed;

public interface ProtoMessage {
    ProtoMessage copy();
}
