/*
 * Runs one payment SDK call per instance, picked by the integer operation fixed at construction,
 * and reports the outcome to an EngineCallback built around the Engine passed to dispatch.
 * Arguments arrive as a positional List message. Each branch first requires
 * PurchaseComponent.instance and throws RuStorePayClientNotCreated synchronously when it is null.
 * It then walks from the pay component down to a repository or API, builds a request, chains
 * response mappers over it and turns the chain into a StateHolder task. Cases 0, 1, 2, 6 and the
 * default branch reply through Mappers.subscribe with a ChannelCallback; cases 3, 4, 5 and 7
 * attach two addListeners handlers instead. Purchase branches also store the theme and check the
 * deeplink scheme, and the confirm and cancel branches log an analytics event before sending the
 * request.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.AppUserEmail;
import ru.rustore.sdk.pay.model.AppUserId;
import ru.rustore.sdk.pay.model.DeveloperPayload;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;
import ru.rustore.sdk.pay.model.Url;

/**
 * Implements Task so that a caller can hand any message to dispatch. The branch that runs is fixed
 * by the operation value, not by the message contents.
 */
public final class PayOperation implements Task {
    /**
     * Selects the branch in dispatch. Values 0 to 7 each have a case. Any other value, for example
     * 8 or -1, falls to the default branch, which ignores the message and requests device data.
     */
    public final int operation;
    /**
     * Every branch casts this to RuStorePayClientImpl, so any other PayClientHolder implementation
     * fails with ClassCastException on the first dispatch. Branches 3 and 4 also read its binding
     * field.
     */
    public final PayClientHolder client;

    public PayOperation(PayClientHolder client, int operation) {
        this.operation = operation;
        this.client = client;
    }

    /**
     * The argument layout of message depends on operation. Apart from argument checks and the
     * missing-component exception, the method returns as soon as the task is wired, and the result
     * reaches the callback later.
     */
    @Override
    public final void dispatch(Object message, Engine engine) throws RuStorePaymentException.RuStorePayClientNotCreated {
        // Stays null throughout. Case 6 uses it as the developer payload when its third argument
        // is null.
        DeveloperPayload payload = null;
        switch (operation) {
            case 0:
                {
                    // Calling getClass on a null message throws NullPointerException before the
                    // cast. The same getClass call on the first element makes a missing purchase
                    // id fail before any request is built.
                    message.getClass();
                    Object first = ((List) message).get(0);
                    first.getClass();
                    String purchaseIdValue = (String) first;
                    EngineCallback callback = new EngineCallback(engine, 14);
                    ((RuStorePayClientImpl) client).getClass();
                    // Same guard in every branch: no PurchaseComponent instance means an exception
                    // is thrown to the caller, and the callback created above is never used.
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    // Resolves the pay component through the provider held by the purchase
                    // component. Every later object in this branch is reached from it.
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    PurchaseId purchaseId = new PurchaseId(purchaseIdValue);
                    payComponent.getClass();
                    PayCore core = payComponent.core;
                    core.getClass();
                    // This branch reaches the purchase repository through the interactor. Case 1
                    // reaches it directly from core.purchaseRepository instead.
                    PurchaseInteractor interactor = core.purchaseInteractor;
                    interactor.getClass();
                    PurchaseRepository repository = interactor.repository;
                    repository.getClass();
                    PurchaseRemoteDataSource remote = repository.remote;
                    remote.getClass();
                    PurchaseApi api = remote.api;
                    api.getClass();
                    // Single-purchase lookup keyed by purchase id. Case 7 builds the same request
                    // class for cancellation but passes 1 instead of 0 as the second argument.
                    PurchaseIdRequest request = new PurchaseIdRequest(purchaseId, 0);
                    RequestWrapper wrapper = new RequestWrapper(request);
                    PayScheduler scheduler = PaySchedulers.io();
                    // The request is subscribed on the PaySchedulers.io() scheduler, so the work
                    // runs there rather than on the thread that called dispatch.
                    ScheduledSingle scheduled = SingleOps.subscribeOn(scheduler, wrapper, scheduler);
                    PaymentActionHandler handler = new PaymentActionHandler(api.requestFactory, 17);
                    // Order of steps: the request factory turns the request into a network call,
                    // PurchaseResponseMapper unwraps the response, and PurchaseMapper.mapToModel
                    // turns the PurchaseDto into a Purchase model. TaskAdapter then wraps the
                    // whole chain as a StateHolder.
                    StateHolder task = TaskAdapter.fromSingle(SingleOps.chain(SingleOps.chain(new ChainedSingle(scheduled, handler, 1), new PurchaseResponseMapper(remote, 0)),
                            new FunctionReference(1, repository.mapper, PurchaseMapper.class, "mapToModel",
                            "mapToModel(Lru/rustore/sdk/pay/internal/purchase/data/PurchaseDto;)Lru/rustore/sdk/pay/model/Purchase;",
                            0, 0, 4)));
                    // Hands the finished task to Mappers.subscribe, which links its outcome to the
                    // engine callback through ChannelCallback.
                    Mappers.subscribe(callback, new ChannelCallback(5), task);
                    return;
                }
            case 1:
                {
                    // Purchase list query. All three filter arguments are optional, and a null
                    // filter is passed on as null instead of failing.
                    message.getClass();
                    List args = (List) message;
                    // Plain casts with no null check, so a null element is allowed. An element of
                    // another type throws ClassCastException here.
                    ProductTypeCommon productTypeValue = (ProductTypeCommon) args.get(0);
                    PurchaseStatusCommon statusValue = (PurchaseStatusCommon) args.get(1);
                    AcknowledgementStateCommon stateValue = (AcknowledgementStateCommon) args.get(2);
                    EngineCallback callback = new EngineCallback(engine, 16);
                    ((RuStorePayClientImpl) client).getClass();
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    ProductType type;
                    if (productTypeValue != null) {
                        // The ordinal is translated through the SwitchMaps lookup table. A
                        // constant the table does not map reaches default and leaves the filter
                        // null, the same result as a null argument.
                        switch (SwitchMaps.$SwitchMap$unnamed$ProductTypeCommon[productTypeValue.ordinal()]) {
                            case 1:
                                type = ProductType.NON_CONSUMABLE_PRODUCT;
                                break;
                            case 2:
                                type = ProductType.CONSUMABLE_PRODUCT;
                                break;
                            case 3:
                                type = ProductType.SUBSCRIPTION;
                                break;
                            default:
                                type = null;
                                break;
                        }
                    } else {
                        type = null;
                    }
                    // Declared as Enum because it holds values of two enum types. Cases 1 to 11
                    // give a ProductPurchaseStatus and cases 12 to 15 give a
                    // SubscriptionPurchaseStatus, so one argument filters both kinds of purchase.
                    Enum status;
                    if (statusValue != null) {
                        switch (SwitchMaps.$SwitchMap$unnamed$PurchaseStatusCommon[statusValue.ordinal()]) {
                            case 1:
                                status = ProductPurchaseStatus.INVOICE_CREATED;
                                break;
                            case 2:
                                status = ProductPurchaseStatus.CANCELLED;
                                break;
                            case 3:
                                status = ProductPurchaseStatus.PROCESSING;
                                break;
                            case 4:
                                status = ProductPurchaseStatus.REJECTED;
                                break;
                            case 5:
                                status = ProductPurchaseStatus.CONFIRMED;
                                break;
                            case 6:
                                status = ProductPurchaseStatus.REFUNDED;
                                break;
                            case 7:
                                status = ProductPurchaseStatus.REFUNDING;
                                break;
                            case 8:
                                status = ProductPurchaseStatus.EXECUTING;
                                break;
                            case 9:
                                status = ProductPurchaseStatus.EXPIRED;
                                break;
                            case 10:
                                status = ProductPurchaseStatus.PAID;
                                break;
                            case 11:
                                status = ProductPurchaseStatus.REVERSED;
                                break;
                            case 12:
                                status = SubscriptionPurchaseStatus.ACTIVE;
                                break;
                            case 13:
                                status = SubscriptionPurchaseStatus.PAUSED;
                                break;
                            case 14:
                                status = SubscriptionPurchaseStatus.TERMINATED;
                                break;
                            case 15:
                                status = SubscriptionPurchaseStatus.CLOSED;
                                break;
                            default:
                                status = null;
                                break;
                        }
                    } else {
                        status = null;
                    }
                    // Mappers.createAcknowledgementStateOrNull may return null as well, and a null
                    // result is passed on as an absent filter.
                    AcknowledgementState state = stateValue != null ? Mappers.createAcknowledgementStateOrNull(stateValue) : null;
                    PurchaseRepository repository = payComponent.core.purchaseRepository;
                    PurchaseRemoteDataSource remote = repository.remote;
                    PurchaseApi api = remote.api;
                    api.getClass();
                    // Carries the three possibly-null filters: product type, status and
                    // acknowledgement state.
                    PurchasesRequest request = new PurchasesRequest(type, status, state, 3);
                    RequestWrapper wrapper = new RequestWrapper(request);
                    PayScheduler scheduler = PaySchedulers.io();
                    ScheduledSingle scheduled = SingleOps.subscribeOn(scheduler, wrapper, scheduler);
                    // A reference to RequestFactory.createRequest, bound to the API's request
                    // factory. It converts the request into a network Single.
                    PaymentActionHandler handler = new PaymentActionHandler(1, api.requestFactory, RequestFactory.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 21);
                    // Same shape as case 0, but the final step is ResponseMapping over the
                    // repository instead of a single-purchase mapper.
                    StateHolder task = TaskAdapter.fromSingle(SingleOps.chain(SingleOps.chain(new ChainedSingle(scheduled, handler, 1), new PurchaseResponseMapper(remote, 1)), new ResponseMapping(repository, 6)));
                    Mappers.subscribe(callback, new ChannelCallback(3), task);
                    return;
                }
            case 2:
                {
                    // Status query: the message is never read, so any value, including null, is
                    // accepted.
                    EngineCallback callback = new EngineCallback(engine, 22);
                    ((RuStorePayClientImpl) client).getClass();
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    // The status source is reached directly from the core's status holder. No
                    // repository or API layer is involved.
                    StatusSource source = ((ComponentProvider) component.components.getValue()).payComponent().core.statusHolder.source;
                    source.getClass();
                    // Loads through the source and maps the result with StatusMapper.
                    // StatusErrorMapper is then applied in a further ChainedSingle. No subscribeOn
                    // step is added here, unlike the network branches.
                    ChainedSingle chained = SingleOps.chain(source.load(new StatusRequest(source, 0)), StatusMapper.INSTANCE);
                    StateHolder task = TaskAdapter.fromSingle(new ChainedSingle(chained, StatusErrorMapper.INSTANCE, 4));
                    Mappers.subscribe(callback, new ChannelCallback(6), task);
                    return;
                }
            case 3:
                {
                    // Purchase with a chosen flow. The list has eight positions: product id
                    // (required), order id, quantity, developer payload, app user id, app user
                    // email, purchase type and theme. All but the first may be null.
                    message.getClass();
                    List args = (List) message;
                    Object first = args.get(0);
                    first.getClass();
                    String productIdValue = (String) first;
                    String orderIdValue = (String) args.get(1);
                    // The quantity element must be a Long or null. An Integer element throws
                    // ClassCastException.
                    Number quantityValue = (Long) args.get(2);
                    String payloadValue = (String) args.get(3);
                    String appUserIdValue = (String) args.get(4);
                    String appUserEmailValue = (String) args.get(5);
                    PurchaseTypeCommon purchaseType = (PurchaseTypeCommon) args.get(6);
                    SdkThemeCommon themeValue = (SdkThemeCommon) args.get(7);
                    EngineCallback callback = new EngineCallback(engine, 15);
                    RuStorePayClientImpl payClient = (RuStorePayClientImpl) client;
                    payClient.getClass();
                    // The shared static themeHolder is updated before the component check. It
                    // changes even when the call then throws because the client is not created.
                    RuStorePayClientImpl.themeHolder.set(Mappers.toSdkTheme(themeValue));
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    ProductId productId = new ProductId(productIdValue);
                    Quantity quantity;
                    if (quantityValue != null) {
                        long longValue = quantityValue.longValue();
                        // Narrowing cast to int keeps only the low 32 bits. For example, 5 stays
                        // 5, while 4294967301 becomes 5.
                        quantity = new Quantity((int) longValue);
                    } else {
                        quantity = null;
                    }
                    // Each optional string is wrapped only when present. Null stays null inside
                    // ProductPurchaseParams.
                    OrderId orderId = orderIdValue != null ? new OrderId(orderIdValue) : null;
                    DeveloperPayload developerPayload = payloadValue != null ? new DeveloperPayload(payloadValue) : null;
                    AppUserId appUserId = appUserIdValue != null ? new AppUserId(appUserIdValue) : null;
                    AppUserEmail appUserEmail = appUserEmailValue != null ? new AppUserEmail(appUserEmailValue) : null;
                    ProductPurchaseParams params = new ProductPurchaseParams(productId, quantity, orderId, developerPayload, appUserId, appUserEmail);
                    int typeIndex;
                    // A null purchase type becomes -1, so it can be told apart from the table
                    // values before choosing the flow.
                    if (purchaseType == null) {
                        typeIndex = -1;
                    } else {
                        typeIndex = SwitchMaps.$SwitchMap$unnamed$PurchaseTypeCommon[purchaseType.ordinal()];
                    }
                    PreferredPurchaseType preferredType;
                    // Mapping: -1 (no type given) and 1 both give ONE_STEP, and 2 gives TWO_STEP.
                    // Any other index goes to Failures.noWhenBranchMatched and returns without
                    // starting a purchase.
                    if (typeIndex != -1) {
                        if (typeIndex != 1) {
                            if (typeIndex != 2) {
                                Failures.noWhenBranchMatched();
                                return;
                            }
                            preferredType = PreferredPurchaseType.TWO_STEP;
                        } else {
                            preferredType = PreferredPurchaseType.ONE_STEP;
                        }
                    } else {
                        preferredType = PreferredPurchaseType.ONE_STEP;
                    }
                    // The same theme argument is mapped again, this time for the purchase itself,
                    // separately from the value stored in themeHolder.
                    SdkTheme purchaseTheme = Mappers.toSdkTheme(themeValue);
                    PluginBinding binding = payClient.binding;
                    // When the client holds a plugin binding, a new Engine wrapping it is passed
                    // to core.purchase. Without a binding the purchase gets null.
                    Engine bindingEngine = binding != null ? new Engine(new BindingWrapper(binding)) : null;
                    payComponent.getClass();
                    preferredType.getClass();
                    purchaseTheme.getClass();
                    PayCore core = payComponent.core;
                    core.getClass();
                    Url url = core.deeplinkProvider.getUrl();
                    core.schemeValidator.getClass();
                    String scheme = StringUtils.replace(url.getValue(), "://", "");
                    StateHolder task;
                    // An invalid deeplink scheme fails the task right away instead of starting the purchase
                    if (!SchemeRules.scheme.pattern.matcher(scheme).matches()) {
                        // A new StateHolder is failed on the spot, so the listeners attached below
                        // receive the error just as they would from a real purchase.
                        task = new StateHolder();
                        RuStorePaymentException.RuStorePaymentCommonException error = new RuStorePaymentException.RuStorePaymentCommonException("Invalid deeplink scheme. Scheme must contain only ASCII letters, digits, '+', '-', '.' and start with a letter",
                                null, 2, null);
                        // The lock on the task guards result and both listener lists. If a result
                        // is already set, nothing changes, so the task completes only once.
                        synchronized (task) {
                            if (task.result != null) {
                                StateHolder completed = task;
                            } else {
                                // The Failure result is stored first. Then each registered
                                // callback with an error handler gets an ErrorDispatch posted, and
                                // each entry is removed so it is notified at most once.
                                task.result = new TaskResult(new Failure(error));
                                Iterator iterator = task.callbacks.iterator();
                                while (iterator.hasNext()) {
                                    CallbackEntry entry = (CallbackEntry) iterator.next();
                                    entry.getClass();
                                    ErrorCallback errorCallback = entry.errorCallback;
                                    if (errorCallback != null) {
                                        StateHolder.post(new ErrorDispatch(errorCallback, error, 1));
                                    }
                                    iterator.remove();
                                }
                                // Completion listeners are likewise posted the error through
                                // ListenerDispatch and removed after posting.
                                Iterator listenerIterator = task.completionListeners.iterator();
                                while (listenerIterator.hasNext()) {
                                    CompletionListener listener = (CompletionListener) listenerIterator.next();
                                    listener.getClass();
                                    StateHolder.post(new ListenerDispatch(listener, error, 5));
                                    listenerIterator.remove();
                                }
                                StateHolder completed = task;
                            }
                        }
                    } else {
                        PurchaseFlow flow;
                        // ONE_STEP runs OneStepFlow and TWO_STEP runs TwoStepFlow. Any other value
                        // goes to noWhenBranchMatched and returns.
                        switch (preferredType) {
                            case ONE_STEP:
                                flow = OneStepFlow.INSTANCE;
                                break;
                            case TWO_STEP:
                                flow = TwoStepFlow.INSTANCE;
                                break;
                            default:
                                Failures.noWhenBranchMatched();
                                return;
                        }
                        // Starts the real purchase with the params, the chosen flow, the theme and
                        // the optional binding engine. The returned StateHolder becomes the task.
                        task = core.purchase(params, flow, purchaseTheme, bindingEngine);
                    }
                    // Two separate registrations, each filling one slot and leaving the other
                    // null, both wrapping the same engine callback. Success and failure are
                    // reported through different ValueCallback variants.
                    task.addListeners(new ValueCallback(callback, 2), null);
                    task.addListeners(null, new ValueCallback(callback, 3));
                    return;
                }
            case 4:
                {
                    // Like case 3 but with seven positions and no purchase type, so the theme sits
                    // at index 6 instead of 7.
                    message.getClass();
                    List args = (List) message;
                    Object first = args.get(0);
                    first.getClass();
                    String productIdValue = (String) first;
                    String orderIdValue = (String) args.get(1);
                    Number quantityValue = (Long) args.get(2);
                    String payloadValue = (String) args.get(3);
                    String appUserIdValue = (String) args.get(4);
                    String appUserEmailValue = (String) args.get(5);
                    SdkThemeCommon themeValue = (SdkThemeCommon) args.get(6);
                    EngineCallback callback = new EngineCallback(engine, 19);
                    RuStorePayClientImpl payClient = (RuStorePayClientImpl) client;
                    payClient.getClass();
                    // As in case 3, the shared theme is stored before the client check.
                    RuStorePayClientImpl.themeHolder.set(Mappers.toSdkTheme(themeValue));
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    ProductId productId = new ProductId(productIdValue);
                    Quantity quantity;
                    if (quantityValue != null) {
                        long longValue = quantityValue.longValue();
                        // Same narrowing as case 3: quantities beyond int range wrap, so
                        // 4294967301 becomes 5.
                        quantity = new Quantity((int) longValue);
                    } else {
                        quantity = null;
                    }
                    OrderId orderId = orderIdValue != null ? new OrderId(orderIdValue) : null;
                    DeveloperPayload developerPayload = payloadValue != null ? new DeveloperPayload(payloadValue) : null;
                    AppUserId appUserId = appUserIdValue != null ? new AppUserId(appUserIdValue) : null;
                    AppUserEmail appUserEmail = appUserEmailValue != null ? new AppUserEmail(appUserEmailValue) : null;
                    ProductPurchaseParams params = new ProductPurchaseParams(productId, quantity, orderId, developerPayload, appUserId, appUserEmail);
                    SdkTheme purchaseTheme = Mappers.toSdkTheme(themeValue);
                    PluginBinding binding = payClient.binding;
                    Engine bindingEngine = binding != null ? new Engine(new BindingWrapper(binding)) : null;
                    payComponent.getClass();
                    purchaseTheme.getClass();
                    PayCore core = payComponent.core;
                    core.getClass();
                    Url url = core.deeplinkProvider.getUrl();
                    core.schemeValidator.getClass();
                    // The same scheme derivation and validation as case 3. An invalid scheme fails
                    // the task without calling core.purchase.
                    String scheme = StringUtils.replace(url.getValue(), "://", "");
                    StateHolder task;
                    // An invalid deeplink scheme fails the task right away instead of starting the purchase
                    if (!SchemeRules.scheme.pattern.matcher(scheme).matches()) {
                        task = new StateHolder();
                        RuStorePaymentException.RuStorePaymentCommonException error = new RuStorePaymentException.RuStorePaymentCommonException("Invalid deeplink scheme. Scheme must contain only ASCII letters, digits, '+', '-', '.' and start with a letter",
                                null, 2, null);
                        synchronized (task) {
                            if (task.result != null) {
                                StateHolder completed = task;
                            } else {
                                task.result = new TaskResult(new Failure(error));
                                Iterator iterator = task.callbacks.iterator();
                                while (iterator.hasNext()) {
                                    CallbackEntry entry = (CallbackEntry) iterator.next();
                                    entry.getClass();
                                    ErrorCallback errorCallback = entry.errorCallback;
                                    if (errorCallback != null) {
                                        StateHolder.post(new ErrorDispatch(errorCallback, error, 1));
                                    }
                                    iterator.remove();
                                }
                                Iterator listenerIterator = task.completionListeners.iterator();
                                while (listenerIterator.hasNext()) {
                                    CompletionListener listener = (CompletionListener) listenerIterator.next();
                                    listener.getClass();
                                    StateHolder.post(new ListenerDispatch(listener, error, 5));
                                    listenerIterator.remove();
                                }
                                StateHolder completed = task;
                            }
                        }
                    } else {
                        // No flow choice here: the purchase always runs FixedTwoStepFlow.
                        task = core.purchase(params, FixedTwoStepFlow.INSTANCE, purchaseTheme, bindingEngine);
                    }
                    // Listener wiring is the same as case 3, so both purchase branches report
                    // through the same callback variants.
                    task.addListeners(new ValueCallback(callback, 2), null);
                    task.addListeners(null, new ValueCallback(callback, 3));
                    return;
                }
            case 5:
                {
                    // Purchase confirmation: a required purchase id at index 0 and an optional
                    // developer payload at index 1.
                    message.getClass();
                    List args = (List) message;
                    Object first = args.get(0);
                    first.getClass();
                    String purchaseIdValue = (String) first;
                    String payloadValue = (String) args.get(1);
                    EngineCallback callback = new EngineCallback(engine, 17);
                    ((RuStorePayClientImpl) client).getClass();
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    PurchaseId purchaseId = new PurchaseId(purchaseIdValue);
                    DeveloperPayload developerPayload = payloadValue != null ? new DeveloperPayload(payloadValue) : null;
                    payComponent.getClass();
                    // Holds three analytics pairs: SDK name, SDK type and SDK version. They are
                    // merged into the common event parameters.
                    Pair[] sdkParams = new Pair[3];
                    PayCore core = payComponent.core;
                    core.getClass();
                    AnalyticsTracker analytics = core.analytics;
                    analytics.getClass();
                    // Record the pay sheet event before sending the request
                    ParamMap eventParamsBuilder = new ParamMap();
                    ParamMap commonParams = new ParamMap();
                    // The SDK type is loaded from the SDK info repository each time an event is
                    // built.
                    SdkInfo sdkInfo = analytics.sdkInfoSource.repository.load();
                    sdkParams[0] = new Pair("sdkName", "ru.rustore.sdk:pay");
                    sdkParams[1] = new Pair("sdkType", sdkInfo.type);
                    sdkParams[2] = new Pair("sdkVersion", "11.1.0");
                    commonParams.putAll(MapUtils.toMap(sdkParams));
                    // The sandbox flag becomes the string "1" when true and "0" when false.
                    boolean sandbox = analytics.sandboxSource.load().sandbox;
                    String sandboxValue;
                    if (sandbox) {
                        sandboxValue = "1";
                    } else {
                        if (sandbox) {
                            Failures.noWhenBranchMatched();
                            return;
                        }
                        sandboxValue = "0";
                    }
                    commonParams.put("sandbox", sandboxValue);
                    // The value is "true" whenever the store state reference holds anything other
                    // than a RuStoreAvailable, including null, because instanceof is false for
                    // null.
                    commonParams.put("without_rustore", String.valueOf(!(analytics.storeStateSource.holder.state.reference.get() instanceof RuStoreAvailable)));
                    String packageName = analytics.context.getPackageName();
                    packageName.getClass();
                    // getClass above makes a null package name throw before it is stored.
                    commonParams.put("package_name", packageName);
                    // Event parameters are the common parameters plus purchaseId.
                    eventParamsBuilder.putAll(commonParams.build());
                    eventParamsBuilder.put("purchaseId", purchaseId.getValue());
                    ParamMap eventParams = eventParamsBuilder.build();
                    // Logged before the request is built, so the event is recorded even if the
                    // confirmation later fails. An exception thrown while logging would stop the
                    // request from being sent.
                    analytics.eventLogger.log("paySheet.purchaseProduct.confirmed", eventParams);
                    ConfirmPurchaseRepository confirmPurchase = core.confirmPurchase;
                    confirmPurchase.getClass();
                    PurchaseActionDataSource dataSource = confirmPurchase.dataSource;
                    dataSource.getClass();
                    PurchaseActionApi api = dataSource.api;
                    api.getClass();
                    ApiClient apiClient = api.client;
                    apiClient.getClass();
                    // Carries the purchase id and the developer payload, which may be null.
                    ConfirmRequest request = new ConfirmRequest(purchaseId, developerPayload);
                    RequestWrapper wrapper = new RequestWrapper(request);
                    PayScheduler scheduler = PaySchedulers.io();
                    ScheduledSingle scheduled = SingleOps.subscribeOn(scheduler, wrapper, scheduler);
                    PaymentActionHandler handler = new PaymentActionHandler(1, apiClient.requestFactory, RequestFactory.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 2);
                    // Steps in order: create the network call, unwrap it with
                    // ActionResponseMapper, apply ResultMappers.CONFIRMED, then finish with
                    // ConfirmResultMapper, which holds the purchase id and the confirm repository.
                    StateHolder task = TaskAdapter.fromSingle(SingleOps.chain(SingleOps.chain(SingleOps.chain(new ChainedSingle(scheduled, handler, 1), new ActionResponseMapper(api, 1)), ResultMappers.CONFIRMED), new ConfirmResultMapper(purchaseId, confirmPurchase)));
                    // Uses different ValueCallback variants from the purchase branches, but the
                    // same two-registration pattern with one slot left null in each call.
                    task.addListeners(new ValueCallback(callback, 0), null);
                    task.addListeners(null, new ValueCallback(callback, 1));
                    return;
                }
            case 6:
                {
                    // Acknowledgement: a required purchase id, a required acknowledgement state
                    // and an optional developer payload.
                    message.getClass();
                    List args = (List) message;
                    Object first = args.get(0);
                    first.getClass();
                    String purchaseIdValue = (String) first;
                    Object second = args.get(1);
                    // Unlike case 1, the state element must not be null. getClass throws
                    // NullPointerException before mapping.
                    second.getClass();
                    AcknowledgementStateCommon stateValue = (AcknowledgementStateCommon) second;
                    String payloadValue = (String) args.get(2);
                    EngineCallback callback = new EngineCallback(engine, 21);
                    ((RuStorePayClientImpl) client).getClass();
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    PurchaseId purchaseId = new PurchaseId(purchaseIdValue);
                    AcknowledgementState mappedState = Mappers.createAcknowledgementStateOrNull(stateValue);
                    // When the mapper finds no matching state, UNKNOWN is sent instead of null, so
                    // the request always carries a state.
                    AcknowledgementState state = mappedState == null ? AcknowledgementState.UNKNOWN : mappedState;
                    // A null payload string falls back to the payload local, which is still null
                    // here.
                    DeveloperPayload developerPayload = payloadValue != null ? new DeveloperPayload(payloadValue) : payload;
                    payComponent.getClass();
                    state.getClass();
                    PayCore core = payComponent.core;
                    core.getClass();
                    AcknowledgeRepository repository = core.acknowledgeRepository;
                    repository.getClass();
                    AcknowledgeRemoteDataSource remote = repository.remote;
                    remote.getClass();
                    AcknowledgeApi api = remote.api;
                    api.getClass();
                    // Carries the purchase id, the API, the state and the optional payload.
                    AcknowledgeRequest request = new AcknowledgeRequest(purchaseId, api, state, developerPayload, 0);
                    RequestWrapper wrapper = new RequestWrapper(request);
                    PayScheduler scheduler = PaySchedulers.io();
                    ScheduledSingle scheduled = SingleOps.subscribeOn(scheduler, wrapper, scheduler);
                    FunctionReference createRequest = new FunctionReference(1, api.requestFactory, RequestFactory.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 9);
                    // After the network call and ResponseMapping over the remote source,
                    // AckStateMapper.mapToModel turns the returned string back into an
                    // AcknowledgementState for the callback.
                    StateHolder task = TaskAdapter.fromSingle(SingleOps.chain(SingleOps.chain(new ChainedSingle(scheduled, createRequest, 1), new ResponseMapping(remote, 5)),
                            new FunctionReference(1, repository.mapper, AckStateMapper.class, "mapToModel",
                            "mapToModel(Ljava/lang/String;)Lru/rustore/sdk/pay/model/AcknowledgementState;", 0, 0, 1)));
                    Mappers.subscribe(callback, new ChannelCallback(8), task);
                    return;
                }
            case 7:
                {
                    // Cancellation: only a required purchase id at index 0 is read.
                    message.getClass();
                    Object first = ((List) message).get(0);
                    first.getClass();
                    String purchaseIdValue = (String) first;
                    EngineCallback callback = new EngineCallback(engine, 18);
                    ((RuStorePayClientImpl) client).getClass();
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    // Filled below with the same SDK name, type and version pairs as in case 5.
                    Pair[] sdkParams = new Pair[3];
                    PayComponent payComponent = ((ComponentProvider) component.components.getValue()).payComponent();
                    PurchaseId purchaseId = new PurchaseId(purchaseIdValue);
                    payComponent.getClass();
                    PayCore core = payComponent.core;
                    core.getClass();
                    AnalyticsTracker analytics = core.analytics;
                    analytics.getClass();
                    // Record the pay sheet event before sending the request
                    ParamMap eventParamsBuilder = new ParamMap();
                    ParamMap commonParams = new ParamMap();
                    SdkInfo sdkInfo = analytics.sdkInfoSource.repository.load();
                    sdkParams[0] = new Pair("sdkName", "ru.rustore.sdk:pay");
                    sdkParams[1] = new Pair("sdkType", sdkInfo.type);
                    sdkParams[2] = new Pair("sdkVersion", "11.1.0");
                    commonParams.putAll(MapUtils.toMap(sdkParams));
                    // Same sandbox encoding as case 5: "1" when true and "0" when false.
                    boolean sandbox = analytics.sandboxSource.load().sandbox;
                    String sandboxValue;
                    if (sandbox) {
                        sandboxValue = "1";
                    } else {
                        if (sandbox) {
                            Failures.noWhenBranchMatched();
                            return;
                        }
                        sandboxValue = "0";
                    }
                    commonParams.put("sandbox", sandboxValue);
                    // As in case 5, the value is "true" when the store state is anything but
                    // RuStoreAvailable, including null.
                    commonParams.put("without_rustore", String.valueOf(!(analytics.storeStateSource.holder.state.reference.get() instanceof RuStoreAvailable)));
                    String packageName = analytics.context.getPackageName();
                    packageName.getClass();
                    commonParams.put("package_name", packageName);
                    eventParamsBuilder.putAll(commonParams.build());
                    eventParamsBuilder.put("purchaseId", purchaseId.getValue());
                    ParamMap eventParams = eventParamsBuilder.build();
                    // The cancelled event is logged before the request, mirroring the confirmed
                    // event in case 5.
                    analytics.eventLogger.log("paySheet.purchaseProduct.cancelled", eventParams);
                    CancelPurchaseRepository cancelPurchase = core.cancelPurchase;
                    cancelPurchase.getClass();
                    PurchaseActionDataSource dataSource = cancelPurchase.dataSource;
                    dataSource.getClass();
                    PurchaseActionApi api = dataSource.api;
                    api.getClass();
                    ApiClient apiClient = api.client;
                    apiClient.getClass();
                    // Same request class as the lookup in case 0, with 1 as the second argument
                    // instead of 0.
                    PurchaseIdRequest request = new PurchaseIdRequest(purchaseId, 1);
                    RequestWrapper wrapper = new RequestWrapper(request);
                    PayScheduler scheduler = PaySchedulers.io();
                    ScheduledSingle scheduled = SingleOps.subscribeOn(scheduler, wrapper, scheduler);
                    FunctionReference createRequest = new FunctionReference(1, apiClient.requestFactory, RequestFactory.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 28);
                    // Mirrors the confirm chain, but uses ActionResponseMapper with 0,
                    // ResultMappers.CANCELLED and CancelResultMapper over the cancel repository.
                    StateHolder task = TaskAdapter.fromSingle(SingleOps.chain(SingleOps.chain(SingleOps.chain(new ChainedSingle(scheduled, createRequest, 1), new ActionResponseMapper(api, 0)), ResultMappers.CANCELLED), new CancelResultMapper(purchaseId, cancelPurchase)));
                    task.addListeners(new ValueCallback(callback, 0), null);
                    task.addListeners(null, new ValueCallback(callback, 1));
                    return;
                }
            default:
                {
                    // Reached by any operation value outside 0 to 7. The message is never read.
                    EngineCallback callback = new EngineCallback(engine, 20);
                    ((RuStorePayClientImpl) client).getClass();
                    PurchaseComponent component = PurchaseComponent.instance;
                    if (component == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                null, 2, null);
                    }
                    DeviceRepository deviceRepository = ((ComponentProvider) component.components.getValue()).payComponent().core.deviceRepository;
                    DeviceRemoteDataSource remote = deviceRepository.remote;
                    DeviceApi api = remote.api;
                    api.getClass();
                    // DeviceRequest has a single shared instance, so no arguments shape this
                    // request.
                    DeviceRequest request = DeviceRequest.INSTANCE;
                    RequestWrapper wrapper = new RequestWrapper(request);
                    PayScheduler scheduler = PaySchedulers.io();
                    ScheduledSingle scheduled = SingleOps.subscribeOn(scheduler, wrapper, scheduler);
                    FunctionReference createRequest = new FunctionReference(1, api.requestFactory, RequestFactory.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 11);
                    // After the network call, ResponseMapping is applied first over the remote
                    // source and then over the device repository before the value reaches the
                    // task.
                    StateHolder task = TaskAdapter.fromSingle(SingleOps.chain(SingleOps.chain(new ChainedSingle(scheduled, createRequest, 1), new ResponseMapping(remote, 2)), new ResponseMapping(deviceRepository, 19)));
                    // Reports through Mappers.subscribe, the same way as cases 0, 1, 2 and 6.
                    Mappers.subscribe(callback, new ChannelCallback(7), task);
                    return;
                }
        }
    }
}
