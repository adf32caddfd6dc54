// Stand-in for kotlinx's read-only flow over a state holder (kind 3) or an event channel (kind 4) (outside code).
package unnamed;

public final class StateStream {
    public final Object source;
    public final int kind;

    public StateStream(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
