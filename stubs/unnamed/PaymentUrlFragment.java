// Stand-in for the pay SDK's PaymentUrlFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PaymentUrlFragment extends BaseFragment {
}
