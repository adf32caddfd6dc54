// Stand-in for the pay SDK's payment repository: the tokens of its actions and its request sender (outside code).
package unnamed;

public final class PaymentRepository {
    public final TokenHolder tokenHolder;
    public final PaymentRequestSender sender;

    public PaymentRepository(TokenHolder tokenHolder, PaymentRequestSender sender) {
        this.tokenHolder = tokenHolder;
        this.sender = sender;
    }
}
