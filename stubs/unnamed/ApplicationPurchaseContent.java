// Stand-in for the pay SDK's pay sheet content of an application purchase (outside code).
package unnamed;

import java.util.List;

public final class ApplicationPurchaseContent implements PurchaseScreenState {
    public final List methods;
    public final LoyaltyHeader header;
    public final ApplicationPurchaseInfo purchaseInfo;
    public final PaymentMethod selectedMethod;

    public ApplicationPurchaseContent(List methods, LoyaltyHeader header, ApplicationPurchaseInfo purchaseInfo, PaymentMethod selectedMethod) {
        this.methods = methods;
        this.header = header;
        this.purchaseInfo = purchaseInfo;
        this.selectedMethod = selectedMethod;
    }

    // Kotlin's copy with defaults: a set bit of mask keeps the old value (bit 0 methods, bit 6 selectedMethod).
    public static ApplicationPurchaseContent copy(ApplicationPurchaseContent c, List methods, Object a, Object b, Object d, PaymentMethod method, int mask) {
        return new ApplicationPurchaseContent((mask & 1) != 0 ? c.methods : methods, c.header, c.purchaseInfo, (mask & 64) != 0 ? c.selectedMethod : method);
    }
}
