// Stand-in for the pay SDK's payment launcher: starts paying a purchase with the method picked on the sheet (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentLauncher {
    public final AnalyticsService analyticsService;
    public final WalletPaymentRepository walletRepository;
    public final MobilePaymentRepository mobilePaymentRepository;
    public final NavigationService navigationService;
    public final PaymentLogger paymentLogger;

    public PaymentLauncher(AnalyticsService analyticsService, WalletPaymentRepository walletRepository, MobilePaymentRepository mobilePaymentRepository,
            NavigationService navigationService, PaymentLogger paymentLogger) {
        this.analyticsService = analyticsService;
        this.walletRepository = walletRepository;
        this.mobilePaymentRepository = mobilePaymentRepository;
        this.navigationService = navigationService;
        this.paymentLogger = paymentLogger;
    }

    // As for an application purchase, but cards open the purchase container and errors go to showPurchaseError.
    public final void launchPayment(PurchaseId purchaseId, InvoiceId invoiceId, ProductType productType, PaymentMethod method, int bonusPoints,
            ProductCallback beforeRequest, CompletionHandler keepSubscription) {
        analyticsService.trackPayClick(PurchaseTypeCodes.of(productType), invoiceId, purchaseId, method, bonusPoints);
        PaymentNavigator navigator = navigationService.navigator;
        if (method instanceof WalletMethod || method instanceof MobileCommerceMethod) {
            beforeRequest.invoke();
            boolean wallet = method instanceof WalletMethod;
            PurchaseCreationViewModel viewModel = beforeRequest.viewModel;
            CallbackObserver observer = new CallbackObserver(e -> {
                viewModel.showPurchaseError((Throwable) e);
                return SuspendedValue.INSTANCE;
            }, new LaunchCallback(this, wallet ? 2 : 1));
            new SingleWrapper((wallet ? walletRepository : mobilePaymentRepository).createPayment(purchaseId, invoiceId), PaySchedulers.main(), 0).subscribe(observer);
            keepSubscription.invoke(observer);
        } else if (method instanceof BankAppMethod) {
            navigator.openBankApp(((BankAppMethod) method).link);
        } else if (method instanceof SberPayMethod) {
            navigator.openSberPay(purchaseId);
        } else if (method instanceof SberPayRbsMethod) {
            navigator.openSberPayRbs(((SberPayRbsMethod) method).link, purchaseId);
        } else if (method instanceof SbpQrMethod) {
            navigator.openSbpQr(purchaseId);
        } else if (method instanceof PlatformPayMethod) {
            navigator.openPlatformPay(purchaseId);
        } else if (method instanceof PspCardsMethod || method instanceof ExternalCardMethod) {
            navigator.showPurchaseContainer(purchaseId);
        }
    }
}
