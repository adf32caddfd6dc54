// Stand-in for the pay SDK's token cache: where new tokens come from, and the last one fetched (outside code).
package unnamed;

public final class TokenCache {
    public final PaymentRequestSender source;
    public volatile String token;

    public TokenCache(PaymentRequestSender source) {
        this.source = source;
    }
}
