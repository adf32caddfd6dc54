// Stand-in for a product of the in-app-purchase plug-in's user-choice details (outside code).
package unnamed;

public final class ProductMessage {
    public final String id;
    public final String offerToken;
    public final String type;

    public ProductMessage(String id, String offerToken, String type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }
}
