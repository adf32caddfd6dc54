// Stand-in for the pay SDK's bank of the SBP list: the URL scheme its app opens (outside code).
package unnamed;

public final class BankInfo {
    public final String scheme;

    public BankInfo(String scheme) {
        this.scheme = scheme;
    }
}
