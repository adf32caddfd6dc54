// Stand-in for one of the pay SDK's payment method kinds (outside code, not served by any registry).
package unnamed;

public final class PlatformPayMethod implements PaymentMethod {
    public static final PlatformPayMethod INSTANCE = new PlatformPayMethod();
}
