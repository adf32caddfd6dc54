// Stand-in for the pay SDK's action state while a payment request is in flight (outside code).
package unnamed;

public final class ActionInProgress extends ActionState {
    public ActionInProgress(Object payload) {
        super(payload, false);
    }
}
