// Stand-in for one of the pay SDK's loyalty badges: a number of points (outside code, not served by any registry).
package unnamed;

public final class PointsLimitBadge implements LoyaltyBadge {
    public final int points;

    public PointsLimitBadge(int points) {
        this.points = points;
    }
}
