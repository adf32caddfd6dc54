// Stand-in for the pay SDK's result of a permission request (outside code).
package unnamed;

public final class PermissionResult {
    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }
}
