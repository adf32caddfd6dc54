// Stand-in for the pay SDK's payment method kind "bank card" of its invoice sheet (outside code).
package unnamed;

public final class CardMethod implements PaymentMethod {
    public static final CardMethod INSTANCE = new CardMethod();
}
