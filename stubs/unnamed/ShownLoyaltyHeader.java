// Stand-in for the pay SDK's shown loyalty header with its program name and bonus points (outside code).
package unnamed;

public final class ShownLoyaltyHeader extends LoyaltyHeader {
    public final LoyaltyInfo data;

    public ShownLoyaltyHeader(LoyaltyInfo data) {
        this.data = data;
    }
}
