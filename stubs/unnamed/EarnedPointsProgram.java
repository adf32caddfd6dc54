// Stand-in for one of the pay SDK's loyalty program kinds: points of a kind (outside code, not served by any registry).
package unnamed;

public final class EarnedPointsProgram implements LoyaltyProgram {
    public final int points;
    public final PointsKind kind;

    public EarnedPointsProgram(int points, PointsKind kind) {
        this.points = points;
        this.kind = kind;
    }
}
