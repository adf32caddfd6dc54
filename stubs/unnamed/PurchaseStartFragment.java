// Stand-in for the pay SDK's PurchaseStartFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PurchaseStartFragment extends BaseFragment {
}
