// Stand-in for the pay SDK's API service at its network edge (outside code): requests go to the PayBackend
// stand-in, the user's session to the app store's sign-in state; no network address is ever called.
package unnamed;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentApiService {
    // The signed-in user's token in the app store's app; null while nobody is signed in.
    public volatile String userToken;

    public JSONObject send(RequestType request) throws JSONException {
        return PayBackend.answer(request);
    }

    public SessionResult session() {
        String token = userToken;
        return token == null ? UnauthorizedSession.INSTANCE
                : new AuthorizedSession("https://pay.invalid/", token, false, Collections.emptyMap(), false, null);
    }
}
