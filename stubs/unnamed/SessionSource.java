// Stand-in for the pay SDK's session source (outside code): runs a session request as a Single.
package unnamed;

public final class SessionSource {
    public final PaymentApiService api;

    public SessionSource(PaymentApiService api) {
        this.api = api;
    }

    public ReactiveSingle execute(SessionRequest request) {
        return new RequestFlow(request);
    }
}
