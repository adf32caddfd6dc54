// Stand-in for the pay SDK's error for a device without the store app (outside code).
package unnamed;

public final class AppNotInstalledException extends RuntimeException {
    public AppNotInstalledException() {
        super("RuStore is not installed");
    }
}
