// Stand-in for the pay SDK's client component: the one initialized pay client, and its parts made on first use (outside code).
package unnamed;

import android.content.Context;

public final class PurchaseComponent {
    // Null until init; every pay call before it throws RuStorePayClientNotCreated.
    public static volatile PurchaseComponent instance;

    public final Context context;
    public final LazyValue components;
    // Payment pages live under the reserved .invalid domain: the back end stand-in has no address.
    public final LazyValue paymentProcessor = new LazyValue(() -> new PaymentProcessor(new PaymentApi(new PaymentUrlFactory(new ErrorLogging("RuStorePay"), new PaymentTypeCodes()),
            "https://pay.invalid"), new ErrorLogging("RuStorePay")));
    public final LazyValue consentNavigator = new LazyValue(() -> new ConsentNavigator(() -> ((NavigationService) PurchaseComponent.this.navigationService.getValue()).navigator.findFragmentManager()));

    // The status view model and its holder share one store: what the tracker tracks, and the current status.
    public final LazyValue purchaseStatusHolder = new LazyValue(PurchaseStatusHolder::new);
    public final LazyValue statusHolder = new LazyValue(() -> new StatusHolder((PurchaseStatusHolder) purchaseStatusHolder.getValue()));
    public final LazyValue purchaseLoader = new LazyValue(() -> new PurchaseLoader(new RequestFactory()));

    // The pay sheet's parts (PurchaseCreationViewModel); the host sets its navigator's host fragment.
    public final LazyValue activePurchaseRepository = new LazyValue(ActivePurchaseRepository::new);
    public final LazyValue paymentLogger = new LazyValue(PaymentLogger::new);
    public final LazyValue webAuthorizationService = new LazyValue(WebAuthorizationService::new);
    public final LazyValue productPurchaseInteractor = new LazyValue(() -> new ProductPurchaseInteractor(new ProductPurchaseRepository(
            new ProductPurchaseDataSource(new RequestFactory())), (WebAuthorizationService) webAuthorizationService.getValue()));
    public final LazyValue subscriptionPurchaseInteractor = new LazyValue(() -> new SubscriptionPurchaseInteractor(new SubscriptionPurchaseRepository(
            new SubscriptionPurchaseDataSource(new RequestFactory())), (WebAuthorizationService) webAuthorizationService.getValue()));
    public final LazyValue purchaseEventRepository = new LazyValue(PurchaseEventRepository::new);
    public final LazyValue selectedMethodRepository = new LazyValue(SelectedMethodRepository::new);
    public final LazyValue paymentStateRepository = new LazyValue(PaymentStateRepository::new);
    public final LazyValue navigationService = new LazyValue(() -> new NavigationService(new PaymentNavigator(PurchaseComponent.this.context)));
    public final LazyValue analyticsService = new LazyValue(() -> new AnalyticsService(java.util.Map.of("packageName", PurchaseComponent.this.context.getPackageName())));
    public final LazyValue paymentSettingsRepository = new LazyValue(PaymentSettingsRepository::new);
    public final LazyValue serviceInfoProvider = new LazyValue(() -> new ServiceInfoProvider(PurchaseComponent.this.context));
    public final LazyValue featureConfigProvider = new LazyValue(FeatureConfigProvider::new);
    public final LazyValue loyaltyBadgeMapper = new LazyValue(LoyaltyBadgeMapper::new);
    public final LazyValue headerMapper = new LazyValue(HeaderMapper::new);
    public final LazyValue methodListMapper = new LazyValue(PaymentMethodListMapper::new);
    public final LazyValue amountMapper = new LazyValue(AmountMapper::new);
    public final LazyValue subscriptionPeriodMapper = new LazyValue(SubscriptionPeriodMapper::new);
    public final LazyValue paymentLauncher = new LazyValue(() -> new PaymentLauncher((AnalyticsService) analyticsService.getValue(),
            new WalletPaymentRepository(new RequestFactory(), "WALLET"), new MobilePaymentRepository(new RequestFactory()),
            (NavigationService) navigationService.getValue(), (PaymentLogger) paymentLogger.getValue()));

    public PurchaseComponent(Context context) {
        this.context = context;
        this.components = new LazyValue(() -> new ComponentProvider(context));
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PurchaseComponent(context.getApplicationContext());
        }
    }
}
