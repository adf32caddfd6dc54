// Stand-in for the pay SDK's loyalty amounts of a purchase, in kopecks (outside code, not served by any registry).
package unnamed;

public final class AmountBreakdown {
    public final long total;
    public final long discount;
    public final long extraDiscount;
    public final long payable;

    public AmountBreakdown(long total, long discount, long extraDiscount, long payable) {
        this.total = total;
        this.discount = discount;
        this.extraDiscount = extraDiscount;
        this.payable = payable;
    }
}
