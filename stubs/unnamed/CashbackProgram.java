// Stand-in for one of the pay SDK's loyalty program kinds: an amount up to a maximum, in kopecks (outside code).
package unnamed;

public final class CashbackProgram implements LoyaltyProgram {
    public final long amount;
    public final long maxAmount;
    public final String title;

    public CashbackProgram(long amount, long maxAmount, String title) {
        this.amount = amount;
        this.maxAmount = maxAmount;
        this.title = title;
    }
}
