// Stand-in for the pay SDK's payment sheet state: the action in progress or done, and the chosen method (outside code).
package unnamed;

public abstract class PaymentScreenState {
    public final ActionState actionState;
    public final PaymentMethodInfo methodInfo;

    public PaymentScreenState(ActionState actionState, PaymentMethodInfo methodInfo) {
        this.actionState = actionState;
        this.methodInfo = methodInfo;
    }

    public abstract PaymentScreenState withAction(ActionState actionState);
}
