// Stand-in for the pay SDK's product kind "subscription" (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class SubscriptionPurchase extends Product {
    public SubscriptionPurchase(Url icon, Title title) {
        super(icon, title);
    }
}
