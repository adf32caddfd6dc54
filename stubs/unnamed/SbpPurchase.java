// Stand-in for the pay SDK's purchase as its SBP screen names it (outside code).
package unnamed;

public final class SbpPurchase {
    public final String name;

    public SbpPurchase(String name) {
        this.name = name;
    }
}
