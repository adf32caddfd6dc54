// Stand-in for one of the pay SDK's payment method kinds (outside code, not served by any registry).
package unnamed;

public final class MobileCommerceMethod implements PaymentMethod {
    public static final MobileCommerceMethod INSTANCE = new MobileCommerceMethod();
}
