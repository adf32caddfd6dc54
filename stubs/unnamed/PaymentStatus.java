// Stand-in for the pay SDK's payment status as the sheet sees it: the payment methods offered, the preselected one, the user's consent status and the loyalty info (outside code).
package unnamed;

import java.util.List;

public final class PaymentStatus {
    public final PermissionStatus consentStatus;
    public final List methods;
    public final PaymentMethod preselectedMethod;
    public final LoyaltyInfo loyaltyInfo;

    public PaymentStatus(PermissionStatus consentStatus) {
        this(List.of(), null, consentStatus, null);
    }

    public PaymentStatus(List methods, PaymentMethod preselectedMethod, PermissionStatus consentStatus, LoyaltyInfo loyaltyInfo) {
        this.methods = methods;
        this.preselectedMethod = preselectedMethod;
        this.consentStatus = consentStatus;
        this.loyaltyInfo = loyaltyInfo;
    }
}
