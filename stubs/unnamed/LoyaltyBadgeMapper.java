// Stand-in for the pay SDK's loyalty badge mapper; the view model's mapLoyaltyBadge does the mapping (outside code).
package unnamed;

public final class LoyaltyBadgeMapper {
}
