// Stand-in for the pay SDK's authorized session: payment base URL, token, sandbox flag, headers, whitelabel flag, device id (outside code).
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class AuthorizedSession extends SessionResult {
    public final String paymentBaseUrl;
    public final String token;
    public final boolean sandboxEnabled;
    public final Map headers;
    public final boolean whitelabel;
    public final String deviceId;

    public AuthorizedSession(String paymentBaseUrl, String token, boolean sandboxEnabled, Map headers, boolean whitelabel, String deviceId) {
        this.paymentBaseUrl = paymentBaseUrl;
        this.token = token;
        this.sandboxEnabled = sandboxEnabled;
        this.headers = headers;
        this.whitelabel = whitelabel;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthorizedSession)) {
            return false;
        }
        AuthorizedSession s = (AuthorizedSession) o;
        return paymentBaseUrl.equals(s.paymentBaseUrl) && token.equals(s.token) && sandboxEnabled == s.sandboxEnabled && headers.equals(s.headers) && whitelabel == s.whitelabel && Objects.equals(deviceId, s.deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paymentBaseUrl, token, sandboxEnabled, headers, whitelabel, deviceId);
    }
}
