/*
 * A mutable holder slot; NotificationFilter keeps its compiled amount pattern in connection.
 */
package unnamed;

public final class PatternHolder {
    public Object connection;
}
