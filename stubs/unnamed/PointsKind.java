// Stand-in for the pay SDK's kind of loyalty points; the badge mapping depends on this order (outside code).
package unnamed;

public enum PointsKind {
    BONUS, EXTRA, WELCOME, LIMIT, PENDING
}
