// Stand-in for the pay SDK's error asking the user to sign in at the URL it carries (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class AuthorizationRequiredException extends RuntimeException {
    public final Url authUrl;

    public AuthorizationRequiredException(Url authUrl) {
        super("Authorization required");
        this.authUrl = authUrl;
    }
}
