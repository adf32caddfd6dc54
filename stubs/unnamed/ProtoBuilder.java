// Stand-in for protobuf-lite's message builder (outside code).
package unnamed;

public abstract class ProtoBuilder {
    public ProtoMessage instance;

    // The given message and every built one may be shared, so the builder owns none of them until it copies.
    public boolean owned;

    public ProtoBuilder(ProtoMessage message) {
        this.instance = message;
    }

    public final void copyOnWrite() {
        if (!owned) {
            instance = instance.copy();
            owned = true;
        }
    }

    public final ProtoMessage build() {
        owned = false;
        return instance;
    }
}
