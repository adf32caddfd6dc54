// Stand-in for the pay SDK's payment state: whether a payment is being made, published on each change (outside code).
package unnamed;

public final class PaymentStateRepository {
    public final States states = new States();

    public static final class States {
        public final PaySubject subject = new PaySubject();
    }
}
