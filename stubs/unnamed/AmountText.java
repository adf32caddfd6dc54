// Stand-in for the pay SDK's amount lines of the pay sheet (outside code, not served by any registry).
package unnamed;

public final class AmountText {
    public final String total;
    public final String discount;
    public final String extraDiscount;
    public final String payable;
    public final boolean strikeTotal;

    public AmountText(String total, String discount, String extraDiscount, String payable, boolean strikeTotal) {
        this.total = total;
        this.discount = discount;
        this.extraDiscount = extraDiscount;
        this.payable = payable;
        this.strikeTotal = strikeTotal;
    }
}
