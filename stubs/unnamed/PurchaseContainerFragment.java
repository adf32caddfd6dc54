// Stand-in for the pay SDK's PurchaseContainerFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PurchaseContainerFragment extends BaseFragment {
}
