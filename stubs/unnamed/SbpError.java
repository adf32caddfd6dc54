// Stand-in for the pay SDK's error "no bank app opens the SBP link" (outside code).
package unnamed;

public final class SbpError extends RuntimeException {
    public final String purchaseName;
    public final String scheme;

    public SbpError(String purchaseName, String scheme) {
        super("No app opens " + scheme + " links to pay for " + purchaseName);
        this.purchaseName = purchaseName;
        this.scheme = scheme;
    }
}
