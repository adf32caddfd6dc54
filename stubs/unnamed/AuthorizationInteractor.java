// Stand-in for the pay SDK's authorization interactor (outside code): the session source and the status mapper.
package unnamed;

public final class AuthorizationInteractor {
    public final SessionSource sessionSource;
    public final AuthorizationStatusMapper statusMapper;

    public AuthorizationInteractor(SessionSource sessionSource, AuthorizationStatusMapper statusMapper) {
        this.sessionSource = sessionSource;
        this.statusMapper = statusMapper;
    }
}
