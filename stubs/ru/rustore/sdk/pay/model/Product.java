// Stand-in for the pay SDK's Product model (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Product {
    public final ProductId productId;
    public final ProductType type;
    public final AmountLabel amountLabel;
    public final Integer price;
    public final String currency;
    public final String title;

    public Product(ProductId productId, ProductType type, AmountLabel amountLabel, Integer price, String currency, String title) {
        this.productId = productId;
        this.type = type;
        this.amountLabel = amountLabel;
        this.price = price;
        this.currency = currency;
        this.title = title;
    }
}
