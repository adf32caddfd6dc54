// Stand-in for the pay SDK's product of a purchase: its icon and title; a product or a subscription (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public abstract class Product {
    private final Url icon;
    private final Title title;

    protected Product(Url icon, Title title) {
        this.icon = icon;
        this.title = title;
    }

    public final Url getIcon() {
        return icon;
    }

    public final Title getTitle() {
        return title;
    }
}
