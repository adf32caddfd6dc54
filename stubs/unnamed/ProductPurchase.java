// Stand-in for the pay SDK's product kind "one-off product" (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class ProductPurchase extends Product {
    public ProductPurchase(Url icon, Title title) {
        super(icon, title);
    }
}
