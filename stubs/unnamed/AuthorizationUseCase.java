// Stand-in for the pay SDK's authorization status use case and its repository (outside code).
package unnamed;

public final class AuthorizationUseCase {
    public static final class Repository {
        public final AuthorizationInteractor interactor;

        public Repository(AuthorizationInteractor interactor) {
            this.interactor = interactor;
        }
    }

    public final Repository repository;

    public AuthorizationUseCase(AuthorizationInteractor interactor) {
        this.repository = new Repository(interactor);
    }
}
