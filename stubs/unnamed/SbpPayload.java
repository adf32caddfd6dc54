// Stand-in for the pay SDK's arguments of its SBP screen: the bank picked, its app and the purchase (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PackageName;

public final class SbpPayload {
    public final PackageName packageName;
    public final BankInfo bankInfo;
    public final SbpPurchase purchase;

    public SbpPayload(PackageName packageName, BankInfo bankInfo, SbpPurchase purchase) {
        this.packageName = packageName;
        this.bankInfo = bankInfo;
        this.purchase = purchase;
    }
}
