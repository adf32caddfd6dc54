// Stand-in for the in-app-purchase plug-in's user-choice product message (outside code).
package unnamed;

import java.util.Objects;

public final class ProductData {
    public final String id;
    public final String offerToken;
    public final PlatformProductType type;

    public ProductData(String id, String offerToken, PlatformProductType type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductData && Objects.equals(id, ((ProductData) o).id)
                && Objects.equals(offerToken, ((ProductData) o).offerToken) && type == ((ProductData) o).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, offerToken, type);
    }
}
