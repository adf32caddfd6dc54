// Stand-in for the pay SDK's purchase details state "loaded": the product, its seller and the payment page (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class ReadyState implements PurchaseDetailsState {
    public final boolean contentReady;
    public final ProductCard details;
    public final Seller seller;
    public final Url paymentUrl;

    public ReadyState(boolean contentReady, ProductCard details, Seller seller, Url paymentUrl) {
        this.contentReady = contentReady;
        this.details = details;
        this.seller = seller;
        this.paymentUrl = paymentUrl;
    }
}
