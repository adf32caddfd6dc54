// Stand-in for the pay SDK's logger of payment errors (outside code, not served by any registry).
package unnamed;

public final class PaymentLogger {
    public final TaggedLogger delegate = new TaggedLogger("RuStorePay", 0, true);
}
