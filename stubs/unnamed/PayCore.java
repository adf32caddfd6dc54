// Stand-in for the pay SDK's core: its repositories, sources and the purchase start with its pay sheet (outside code).
package unnamed;

import android.content.Context;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;

public final class PayCore {
    public final PurchaseRepository purchaseRepository;
    public final PurchaseInteractor purchaseInteractor;
    public final AvailabilityRepository statusHolder;
    public final DeeplinkProvider deeplinkProvider;
    public final SchemeRules schemeValidator = SchemeRules.scheme;
    public final AnalyticsTracker analytics;
    public final ConfirmPurchaseRepository confirmPurchase;
    public final CancelPurchaseRepository cancelPurchase;
    public final AcknowledgeRepository acknowledgeRepository;
    public final DeviceRepository deviceRepository;

    public PayCore(Context context, SdkInfo sdkInfo, boolean sandbox) {
        RequestFactory requestFactory = new RequestFactory();
        purchaseRepository = new PurchaseRepository(new PurchaseRemoteDataSource(new PurchaseApi(requestFactory)), new PurchaseMapper());
        purchaseInteractor = new PurchaseInteractor(purchaseRepository);
        StoreStateSource storeState = new StoreStateSource(context);
        statusHolder = new AvailabilityRepository(new StatusSource(storeState));
        deeplinkProvider = new DeeplinkProvider(context);
        analytics = new AnalyticsTracker(context, sdkInfo, sandbox, storeState);
        PurchaseActionDataSource actions = new PurchaseActionDataSource(new PurchaseActionApi(new ApiClient(requestFactory)));
        confirmPurchase = new ConfirmPurchaseRepository(actions);
        cancelPurchase = new CancelPurchaseRepository(actions);
        acknowledgeRepository = new AcknowledgeRepository(new AcknowledgeRemoteDataSource(new AcknowledgeApi(requestFactory)), new AckStateMapper());
        deviceRepository = new DeviceRepository(new DeviceRemoteDataSource(new DeviceApi(requestFactory)));
    }

    // The purchase becomes the active one and the pay sheet opens on a new payment screen, whose start screen makes
    // the sheet's view model; that creates the purchase at the back end. The task ends when the sheet closes: a failure
    // with its cause, else the sheet's purchase as the back end now has it (on the io scheduler), once it is paid, or
    // the error that it is not. The theme and the binding are the sheet's; paying is the back end's markPaid.
    public StateHolder purchase(ProductPurchaseParams params, PurchaseFlow flow, SdkTheme theme, Engine binding) {
        PurchaseComponent component = PurchaseComponent.instance;
        ProductPurchaseRepository sheet = ((ProductPurchaseInteractor) component.productPurchaseInteractor.getValue()).repository;
        sheet.purchase = null;
        ((ActivePurchaseRepository) component.activePurchaseRepository.getValue()).storage.holder.value = new ActivePurchase(new ProductSource(flow.purchaseType), params);
        StateHolder task = new StateHolder();
        PaymentNavigator navigator = ((NavigationService) component.navigationService.getValue()).navigator;
        navigator.hostFragment = new PaymentHostFragment(component.context);
        navigator.hostFragment.closed = result -> {
            if (result instanceof ProductPurchaseFailure || sheet.purchase == null) {
                task.complete(new TaskResult(new Failure(result instanceof ProductPurchaseFailure ? ((ProductPurchaseFailure) result).cause
                        : new RuStorePaymentException.RuStorePaymentCommonException("The pay sheet closed before its purchase was made", null))));
                return SuspendedValue.INSTANCE;
            }
            PayScheduler io = PaySchedulers.io();
            PurchaseRemoteDataSource remote = purchaseRepository.remote;
            ReactiveSingle loaded = new ChainedSingle(SingleOps.subscribeOn(io, new RequestWrapper(new PurchaseIdRequest(sheet.purchase.purchaseId, 0)), io),
                    new FunctionReference(1, remote.api.requestFactory, RequestFactory.class, "createRequest", "createRequest(RequestType)Single", 0, 0, 0), 1);
            ReactiveSingle purchase = SingleOps.chain(SingleOps.chain(loaded, new PurchaseResponseMapper(remote, 0)),
                    new FunctionReference(1, purchaseRepository.mapper, PurchaseMapper.class, "mapToModel", "mapToModel(PurchaseDto)Purchase", 0, 0, 4));
            TaskAdapter.complete(task, SingleOps.chain(purchase, new ResponseMapping(this, 0)));
            return SuspendedValue.INSTANCE;
        };
        navigator.showPurchaseStart(null);
        return task;
    }
}
