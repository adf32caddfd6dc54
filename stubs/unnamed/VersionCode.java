// Stand-in for the pay SDK's app version code value (outside code).
package unnamed;

public final class VersionCode {
    public final long code;

    public VersionCode(long code) {
        this.code = code;
    }
}
