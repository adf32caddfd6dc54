// Stand-in for the pay SDK's AuthFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class AuthFragment extends BaseFragment {
}
