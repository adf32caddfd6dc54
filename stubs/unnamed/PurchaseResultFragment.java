// Stand-in for the pay SDK's PurchaseResultFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PurchaseResultFragment extends BaseFragment {
}
