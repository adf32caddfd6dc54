// Stand-in for the pay SDK's pay sheet content of a product purchase (outside code, not served by any registry).
package unnamed;

import java.util.List;

public final class ProductPurchaseContent implements PurchaseScreenState {
    public final List methods;
    public final LoyaltyHeader header;
    public final LoyaltyBadge badge;
    public final AmountText amountText;
    public final boolean processing;
    public final PurchaseInfo purchaseInfo;
    public final PaymentMethod selectedMethod;
    public final boolean featureEnabled;
    public final boolean settingsEnabled;
    public final boolean firstLoad;
    public final ServiceInfo serviceInfo;
    public final PermissionStatus consentStatus;

    public ProductPurchaseContent(List methods, LoyaltyHeader header, LoyaltyBadge badge, AmountText amountText, boolean processing, PurchaseInfo purchaseInfo,
            PaymentMethod selectedMethod, boolean featureEnabled, boolean settingsEnabled, boolean firstLoad, ServiceInfo serviceInfo, PermissionStatus consentStatus) {
        this.methods = methods;
        this.header = header;
        this.badge = badge;
        this.amountText = amountText;
        this.processing = processing;
        this.purchaseInfo = purchaseInfo;
        this.selectedMethod = selectedMethod;
        this.featureEnabled = featureEnabled;
        this.settingsEnabled = settingsEnabled;
        this.firstLoad = firstLoad;
        this.serviceInfo = serviceInfo;
        this.consentStatus = consentStatus;
    }

    // Kotlin's copy with defaults: a set bit of mask keeps the old value (bit 0 methods, bit 6 selectedMethod).
    public static ProductPurchaseContent copy(ProductPurchaseContent c, List methods, Object a, Object b, Object d, PaymentMethod method, Object e, int mask) {
        return new ProductPurchaseContent((mask & 1) != 0 ? c.methods : methods, c.header, c.badge, c.amountText, c.processing, c.purchaseInfo,
                (mask & 64) != 0 ? c.selectedMethod : method, c.featureEnabled, c.settingsEnabled, c.firstLoad, c.serviceInfo, c.consentStatus);
    }
}
