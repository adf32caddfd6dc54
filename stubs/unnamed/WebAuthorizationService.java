// Stand-in for the pay SDK's web authorization service: the URL the user signs in at, when one is known (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class WebAuthorizationService {
    public volatile Url authUrl;

    public final Url getAuthUrl() {
        return authUrl;
    }
}
