// Stand-in for the pay SDK's lambdas bound to the purchase view model: 7 sets the screen state, 8 finishes the flow with a result, 9 keeps a subscription until onCleared (outside code).
package unnamed;

public final class StateCallback implements Continuation {
    public final PurchaseCreationViewModel viewModel;
    public final int kind;

    public StateCallback(PurchaseCreationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) {
            viewModel.stateHolder.setState(value);
        } else if (kind == 8) {
            ((NavigationService) viewModel.payClient.navigationService.getValue()).navigator.finish((PaymentResult) value, false);
        } else {
            viewModel.subscriptions.add(value);
        }
        return SuspendedValue.INSTANCE;
    }
}
