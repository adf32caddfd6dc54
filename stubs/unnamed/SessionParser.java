// Stand-in for the pay SDK's parser of a session message from a web page: a token gives an authorized session, anything else its error (outside code).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class SessionParser {
    public static SessionResult parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        if (!o.has("token")) {
            return new SessionError(new RuStorePaymentException.RuStorePaymentCommonException(o.optString("message", json), null));
        }
        String deviceId = o.optString("deviceId");
        return new AuthorizedSession(o.getString("paymentBaseUrl"), o.getString("token"), o.optBoolean("sandboxEnabled"), new HeaderMapParser().parseMap(o),
                o.optBoolean("whitelabel"), deviceId.isEmpty() ? null : deviceId);
    }
}
