// Stand-in for the pay SDK's permission checker, which maps a permission result to a PermissionStatus (outside code).
package unnamed;

public final class PermissionChecker {
}
