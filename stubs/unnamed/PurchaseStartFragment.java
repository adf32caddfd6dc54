// Stand-in for the pay SDK's PurchaseStartFragment screen (outside code): the navigator adds it with its arguments; it
// makes the pay sheet's view model from the active purchase, and clears it when it goes.
package unnamed;

public final class PurchaseStartFragment extends BaseFragment {
    public PurchaseCreationViewModel viewModel;

    @Override
    public void onCreate() {
        viewModel = new PurchaseCreationViewModel();
    }

    @Override
    public void onDestroy() {
        viewModel.onCleared();
    }
}
