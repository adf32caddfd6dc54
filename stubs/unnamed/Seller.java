// Stand-in for the pay SDK's seller of a product: name and avatar, when it has one (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class Seller {
    public final String name;
    public final Url avatarUrl;

    public Seller(String name, Url avatarUrl) {
        this.name = name;
        this.avatarUrl = avatarUrl;
    }
}
