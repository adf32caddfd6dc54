// Stand-in for the pay SDK's product purchase parameters (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class ProductPurchaseParams {
    public final ProductId productId;
    public final Quantity quantity;
    public final OrderId orderId;
    public final DeveloperPayload developerPayload;
    public final AppUserId appUserId;
    public final AppUserEmail appUserEmail;

    /**
     * This stub keeps a null productId, unlike the SDK's Kotlin constructor, which throws on null.
     */
    public ProductPurchaseParams(ProductId productId, Quantity quantity, OrderId orderId, DeveloperPayload developerPayload, AppUserId appUserId, AppUserEmail appUserEmail) {
        this.productId = productId;
        this.quantity = quantity;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
        this.appUserId = appUserId;
        this.appUserEmail = appUserEmail;
    }
}
