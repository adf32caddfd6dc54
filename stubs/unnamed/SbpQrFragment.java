// Stand-in for the pay SDK's SbpQrFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class SbpQrFragment extends BaseFragment {
}
