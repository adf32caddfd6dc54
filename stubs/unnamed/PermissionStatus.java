// Stand-in for the pay SDK's consent permission status (outside code, not served by any registry).
package unnamed;

public enum PermissionStatus {
    GRANTED, DENIED, NOT_REQUESTED
}
