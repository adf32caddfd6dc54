// Stand-in for one of the pay SDK's loyalty badges: a number of points (outside code, not served by any registry).
package unnamed;

public final class PointsPendingBadge implements LoyaltyBadge {
    public final int points;

    public PointsPendingBadge(int points) {
        this.points = points;
    }
}
