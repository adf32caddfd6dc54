// Stand-in for the pay SDK's core: its repositories, sources and the purchase start (outside code).
package unnamed;

import android.content.Context;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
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

    // The purchase is made at the back end on the io scheduler (the same order id answers the same purchase), and the
    // task ends with it once it is paid, else with the error that it is not. The theme and the binding are what a pay
    // sheet would be shown with; this stand-in shows none, so paying is the back end's markPaid.
    public StateHolder purchase(ProductPurchaseParams params, PurchaseFlow flow, SdkTheme theme, Engine binding) {
        PayScheduler io = PaySchedulers.io();
        PurchaseRemoteDataSource remote = purchaseRepository.remote;
        ReactiveSingle created = new ChainedSingle(SingleOps.subscribeOn(io, new RequestWrapper(new PurchaseCreateRequest(params, flow.purchaseType)), io),
                new FunctionReference(1, remote.api.requestFactory, RequestFactory.class, "createRequest", "createRequest(RequestType)Single", 0, 0, 0), 1);
        ReactiveSingle purchase = SingleOps.chain(SingleOps.chain(created, new PurchaseResponseMapper(remote, 0)),
                new FunctionReference(1, purchaseRepository.mapper, PurchaseMapper.class, "mapToModel", "mapToModel(PurchaseDto)Purchase", 0, 0, 4));
        return TaskAdapter.fromSingle(SingleOps.chain(purchase, new ResponseMapping(this, 0)));
    }
}
