// Stand-in for the pay SDK's BindingFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class BindingFragment extends BaseFragment {
}
