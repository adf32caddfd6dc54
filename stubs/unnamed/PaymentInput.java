// Stand-in for the pay SDK's payment input: the payment token, the attempt number, and whether to confirm at once (outside code).
package unnamed;

public final class PaymentInput {
    public final String paymentToken;
    public final int attempt;
    public final boolean immediate;

    public PaymentInput(String paymentToken, int attempt, boolean immediate) {
        this.paymentToken = paymentToken;
        this.attempt = attempt;
        this.immediate = immediate;
    }
}
