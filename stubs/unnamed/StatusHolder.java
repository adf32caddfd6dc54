// Stand-in for the pay SDK's holder of the purchase status view model (outside code).
package unnamed;

public final class StatusHolder {
    public final PurchaseStatusHolder viewModel;

    public StatusHolder(PurchaseStatusHolder viewModel) {
        this.viewModel = viewModel;
    }
}
