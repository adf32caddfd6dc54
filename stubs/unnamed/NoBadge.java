// Stand-in for the pay SDK's "no loyalty badge" kind (outside code, not served by any registry).
package unnamed;

public final class NoBadge implements LoyaltyBadge {
    public static final NoBadge INSTANCE = new NoBadge();
}
