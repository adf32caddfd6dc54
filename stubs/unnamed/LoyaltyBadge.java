// Stand-in for the pay SDK's loyalty badge kinds shown on a payment method (outside code).
package unnamed;

public interface LoyaltyBadge {
}
