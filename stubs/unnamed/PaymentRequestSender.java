// Stand-in for the pay SDK's request sender: its HTTP client and the back end's base URL (outside code).
package unnamed;

import java.util.Collections;

public final class PaymentRequestSender {
    public final ApiHttpClient sender;
    public final String baseUrl;

    public PaymentRequestSender(ApiHttpClient sender, String baseUrl) {
        this.sender = sender;
        this.baseUrl = baseUrl;
    }

    // A new token from the back end's token endpoint, as its Response.
    public ReactiveSingle fetch() {
        return SingleOps.zip(new SingleWrapper(new TokenRequestCallable(new NoBodyRequest("/token", "GET", Collections.emptyMap()), 0)),
                new PaymentFlowContinuation(this, baseUrl, 6));
    }
}
