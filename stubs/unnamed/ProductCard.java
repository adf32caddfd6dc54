// Stand-in for the pay SDK's loaded purchase details as the details screen shows them (outside code).
package unnamed;

public final class ProductCard {
    public final Product product;

    public ProductCard(Product product) {
        this.product = product;
    }
}
