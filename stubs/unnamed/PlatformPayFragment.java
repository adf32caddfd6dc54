// Stand-in for the pay SDK's PlatformPayFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class PlatformPayFragment extends BaseFragment {
}
