// Stand-in for one of the pay SDK's payment method kinds (outside code, not served by any registry).
package unnamed;

public final class PspCardsMethod implements PaymentMethod {
    public static final PspCardsMethod INSTANCE = new PspCardsMethod();
}
