// Stand-in for the pay SDK's SberPayFragment screen (outside code): the navigator adds it with its arguments.
package unnamed;

public final class SberPayFragment extends BaseFragment {
}
