// Stand-in for one of the pay SDK's loyalty badges: points already earned or only potential (outside code).
package unnamed;

public final class BonusPointsBadge implements LoyaltyBadge {
    public final int points;
    public final boolean earned;
    public final boolean highlighted;

    public BonusPointsBadge(int points, boolean earned, boolean highlighted) {
        this.points = points;
        this.earned = earned;
        this.highlighted = highlighted;
    }
}
