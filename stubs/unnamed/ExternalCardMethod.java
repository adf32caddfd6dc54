// Stand-in for one of the pay SDK's payment method kinds (outside code, not served by any registry).
package unnamed;

public final class ExternalCardMethod implements PaymentMethod {
    public static final ExternalCardMethod INSTANCE = new ExternalCardMethod();
}
