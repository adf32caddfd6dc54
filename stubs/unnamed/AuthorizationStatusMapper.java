// Stand-in for the pay SDK's session-to-status mapper (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.UserAuthorizationStatus;

public final class AuthorizationStatusMapper {
    public UserAuthorizationStatus mapToModel(SessionResult session) {
        return session instanceof AuthorizedSession ? UserAuthorizationStatus.AUTHORIZED : UserAuthorizationStatus.UNAUTHORIZED;
    }
}
