// Stand-in for the pay SDK's BindingPurchaseFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class BindingPurchaseFragment extends BaseFragment {
}
