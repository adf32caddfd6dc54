// Stand-in for the pay SDK's session lookup result: authorized, unauthorized or an error (outside code).
package unnamed;

public abstract class SessionResult {
}
