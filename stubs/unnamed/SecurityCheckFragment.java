// Stand-in for the pay SDK's security check screen, opened with the check's URL (outside code).
package unnamed;

public final class SecurityCheckFragment extends BaseFragment {
}
