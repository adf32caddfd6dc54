// Stand-in for the pay SDK's mapper of the token endpoint's answer: its "token" field, kept in the cache (outside code).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class TokenMapper implements Continuation {
    public final TokenCache cache;

    public TokenMapper(TokenCache cache, int kind) {
        this.cache = cache;
    }

    @Override
    public Object invoke(Object value) {
        try {
            String token = new JSONObject(((Response) value).body).getString("token");
            cache.token = token;
            return token;
        } catch (JSONException e) {
            throw new RuStorePaymentException.RuStorePaymentCommonException("Bad token response", e);
        }
    }
}
