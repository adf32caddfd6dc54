// Stand-in for the pay SDK's payment data from the back end: ids, payment URL and purchase type code (outside code).
package unnamed;

public final class PaymentData {
    public final String purchaseId;
    public final String invoiceId;
    public final String paymentUrl;
    public final int purchaseTypeCode;

    public PaymentData(String purchaseId, String invoiceId, String paymentUrl, int purchaseTypeCode) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.paymentUrl = paymentUrl;
        this.purchaseTypeCode = purchaseTypeCode;
    }
}
