// Stand-in for the pay SDK's default mode of the loyalty header (outside code, not served by any registry).
package unnamed;

public final class DefaultHeaderMode {
    public static final DefaultHeaderMode INSTANCE = new DefaultHeaderMode();
}
