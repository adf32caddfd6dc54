// Stand-in for the pay SDK's view model of its payment web screen: the session or the error the page reported (outside code).
package unnamed;

public final class PaymentSession {
    public volatile String session;
    public volatile String error;

    public void setSession(String session) {
        this.session = session;
    }

    public void handleWebError(String message) {
        this.error = message;
    }
}
