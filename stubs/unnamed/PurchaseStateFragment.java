// Stand-in for the pay SDK's PurchaseStateFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PurchaseStateFragment extends BaseFragment {
}
