// Stand-in for the pay SDK's session result when no user is signed in (outside code).
package unnamed;

public final class UnauthorizedSession extends SessionResult {
    public static final UnauthorizedSession INSTANCE = new UnauthorizedSession();

    private UnauthorizedSession() {
    }
}
