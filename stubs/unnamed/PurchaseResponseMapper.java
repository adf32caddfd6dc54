// Stand-in for the pay SDK's response unwrapping: the body of an "OK" answer, else the answer's error (outside code).
package unnamed;

import org.json.JSONObject;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PurchaseResponseMapper implements Continuation {
    // Kind 0 answers one purchase, kind 1 a list of them.
    public final PurchaseRemoteDataSource remote;
    public final int kind;

    public PurchaseResponseMapper(PurchaseRemoteDataSource remote, int kind) {
        this.remote = remote;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object response) {
        return unwrap(response);
    }

    public static Object unwrap(Object response) {
        JSONObject answer = (JSONObject) response;
        if (!"OK".equals(answer.optString("code"))) {
            throw new RuStorePaymentException.RuStorePaymentCommonException(answer.optString("message"), null);
        }
        return answer.opt("body");
    }
}
