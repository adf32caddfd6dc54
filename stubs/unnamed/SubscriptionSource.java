// Stand-in for the pay SDK's subscription purchase source (outside code, not served by any registry).
package unnamed;

public final class SubscriptionSource implements PurchaseRequestSource {
    public static final SubscriptionSource INSTANCE = new SubscriptionSource();
}
