// Stand-in for the pay SDK's state of the sheet's payment action: its payload and whether it has finished (outside code).
package unnamed;

public class ActionState {
    public final Object payload;
    public final boolean finished;

    public ActionState(Object payload, boolean finished) {
        this.payload = payload;
        this.finished = finished;
    }

    public final Object payload() {
        return payload;
    }
}
