// Stand-in for the pay SDK's payment method kind "SBP" (the faster payments system) of its invoice sheet (outside code).
package unnamed;

public final class SbpMethod implements PaymentMethod {
    public static final SbpMethod INSTANCE = new SbpMethod();
}
