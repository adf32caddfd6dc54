// Stand-in for the pay SDK's PurchaseInfoFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PurchaseInfoFragment extends BaseFragment {
}
