// Stand-in for the pay SDK's hidden loyalty header: points not known yet, so payment waits (outside code).
package unnamed;

public final class HiddenLoyaltyHeader extends LoyaltyHeader {
    public static final HiddenLoyaltyHeader INSTANCE = new HiddenLoyaltyHeader();
}
