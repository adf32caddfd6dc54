// Stand-in for the pay SDK's pay sheet content of a subscription purchase (outside code, not served by any registry).
package unnamed;

import java.util.List;

/**
 * Holds one subscription pay sheet state; copy changes at most methods, selected method and
 * processing.
 */
public final class SubscriptionPurchaseContent implements PurchaseScreenState {
    public final List methods;
    public final LoyaltyHeader header;
    public final LoyaltyBadge badge;
    public final PurchaseInfo purchaseInfo;
    public final PaymentMethod selectedMethod;
    public final boolean featureEnabled;
    public final boolean settingsEnabled;
    public final boolean firstLoad;
    public final List periods;
    public final boolean processing;
    public final ServiceInfo serviceInfo;
    public final PermissionStatus consentStatus;

    public SubscriptionPurchaseContent(List methods, LoyaltyHeader header, LoyaltyBadge badge, PurchaseInfo purchaseInfo, PaymentMethod selectedMethod, boolean featureEnabled,
            boolean settingsEnabled, boolean firstLoad, List periods, boolean processing, ServiceInfo serviceInfo, PermissionStatus consentStatus) {
        this.methods = methods;
        this.header = header;
        this.badge = badge;
        this.purchaseInfo = purchaseInfo;
        this.selectedMethod = selectedMethod;
        this.featureEnabled = featureEnabled;
        this.settingsEnabled = settingsEnabled;
        this.firstLoad = firstLoad;
        this.periods = periods;
        this.processing = processing;
        this.serviceInfo = serviceInfo;
        this.consentStatus = consentStatus;
    }

    // Kotlin's copy with defaults: a set bit of mask keeps the old value (bit 0 methods, bit 4 selectedMethod, bit 9
    // processing).
    public static SubscriptionPurchaseContent copy(SubscriptionPurchaseContent c, List methods, Object a, Object b, PaymentMethod method, boolean processing, Object e, int mask) {
        // Here a, b and e are never read, unlike Kotlin's copy, which uses each argument whose bit
        // is clear.
        return new SubscriptionPurchaseContent((mask & 1) != 0 ? c.methods : methods, c.header, c.badge, c.purchaseInfo, (mask & 16) != 0 ? c.selectedMethod : method,
                c.featureEnabled, c.settingsEnabled, c.firstLoad, c.periods, (mask & 512) != 0 ? c.processing : processing, c.serviceInfo, c.consentStatus);
    }
}
