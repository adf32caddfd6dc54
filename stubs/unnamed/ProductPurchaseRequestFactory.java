// Stand-in for the pay SDK's request factory of a product purchase for the pay sheet (outside code).
package unnamed;

import java.util.concurrent.Callable;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

public final class ProductPurchaseRequestFactory implements Callable {
    public final ProductPurchaseDataSource dataSource;
    public final ProductPurchaseParams params;
    public final ProductSource source;
    public final boolean loyaltyEnabled;

    public ProductPurchaseRequestFactory(ProductPurchaseDataSource dataSource, ProductPurchaseParams params, ProductSource source, boolean loyaltyEnabled) {
        this.dataSource = dataSource;
        this.params = params;
        this.source = source;
        this.loyaltyEnabled = loyaltyEnabled;
    }

    @Override
    public final Object call() {
        return new PurchaseSheetRequest(params, source.purchaseType, loyaltyEnabled);
    }
}
