// Stand-in for the pay SDK's consent screen, opened with the consent status and purchase id (outside code).
package unnamed;

public final class ConsentFragment extends BaseFragment {
}
