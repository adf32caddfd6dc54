// Stand-in for the pay SDK's error asking for a security check at the URL it carries (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class SecurityCheckRequiredException extends RuntimeException {
    public final Url checkUrl;

    public SecurityCheckRequiredException(Url checkUrl) {
        super("Security check required");
        this.checkUrl = checkUrl;
    }
}
