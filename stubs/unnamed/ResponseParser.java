// Stand-in for the pay SDK's response parser: a 2xx answer becomes a Response, any other one the SDK's error (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class ResponseParser {
    public Response parse(int code, String body) {
        if (code < 200 || code > 299) {
            throw new RuStorePaymentException.RuStorePaymentCommonException("HTTP " + code + ": " + body, null);
        }
        return new Response(code, body);
    }
}
