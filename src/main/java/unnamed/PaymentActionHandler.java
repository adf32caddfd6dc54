/*
 * Runs one of many single-argument operations through a single invoke method, chosen by the
 * integer kind fixed at construction, with the stored receiver cast to the type that kind expects.
 * Some kinds pass the argument straight to a request factory or request handler. Others turn
 * payment data into payment actions after checking the payment URL, turn a JSON string into an
 * authorized session, or drive view-model work such as starting a payment call, opening a consent
 * screen or reporting an error. The kind and the receiver must agree, because each branch casts
 * the receiver without checking it first.
 */
package unnamed;

import biz.lanbelix.monya.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;
import ru.rustore.sdk.pay.model.UserAuthorizationStatus;

/**
 * A function-reference object whose behaviour is set by kind; the receiver held by the base class
 * is the object each branch calls into.
 */
public final class PaymentActionHandler extends FunctionReferenceBase implements Continuation, PaymentPluginImpl {
    /**
     * Selects the branch in invoke; it never changes after construction.
     */
    public final int kind;

    /**
     * Short form: kind 22 records SessionDeserializer.deserialize as the referenced method, and
     * every other kind records RequestFactory.createRequest, always with arity 1. Only these
     * metadata strings differ; the behaviour still comes from the branch in invoke.
     */
    public PaymentActionHandler(Object obj, int i) {
        super(1, obj, i == 22 ? SessionDeserializer.class : RequestFactory.class, i == 22 ? "deserialize" : "createRequest", i == 22 ? "deserialize(Ljava/lang/String;)Lru/rustore/sdk/pay/internal/network/session/Session$Authorized;" : "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;", 0, 0);
        this.kind = i;
    }

    /**
     * Full form: passes the caller's arity, owner, name, signature and flags to the base class
     * unchanged and keeps kind for dispatch.
     */
    public PaymentActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags, flags2);
        this.kind = kind;
    }

    /**
     * Casts obj to the input type of the chosen kind and returns that branch's result. Kinds 0, 3
     * and 9 go to RequestHandler.handle. Kinds 1, 2, 4, 7, 8, 17, 21 and 24 go to createRequest.
     * Kinds not matched by any test, including negative values, fall through to the final error
     * branch.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            if (i == 0) {
                // Calling getClass on the argument throws NullPointerException for a null
                // argument, so no branch runs with null input. The same call on the receiver does
                // the same check for it.
                obj.getClass();
                return RequestHandler.handle((RequestHandler) this.receiver, (RequestData) obj);
            } else if (i == 1) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 2) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 3) {
                obj.getClass();
                return RequestHandler.handle((RequestHandler) this.receiver, (RequestData) obj);
            } else if (i == 4) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 5) {
                // Builds a payment action for this kind: it wraps the purchase and invoice ids,
                // requires a non-blank URL and maps the purchase type code through the factory's
                // mapper.
                Object obj2 = this.receiver;
                obj.getClass();
                PaymentData paymentData = (PaymentData) obj;
                PaymentUrlFactory paymentUrlFactory = (PaymentUrlFactory) obj2;
                paymentUrlFactory.getClass();
                PurchaseId purchaseId = new PurchaseId(paymentData.purchaseId);
                InvoiceId invoiceId = new InvoiceId(paymentData.invoiceId);
                String paymentUrl = paymentData.paymentUrl;
                // A null URL and a blank one, such as "  ", are both rejected; the exception is
                // logged to the error reporter's channel before it is thrown, so the caller sees
                // the same exception that was reported.
                if (paymentUrl == null || StringUtils.isBlank(paymentUrl)) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for ERIP is invalid", null);
                    ErrorLogging.log(paymentUrlFactory.errorReporter.channel, ruStorePaymentCommonException);
                    throw ruStorePaymentCommonException;
                }
                Url url = new Url(paymentUrl);
                // The purchase type is resolved only after the URL check passes, so a bad URL
                // never reaches the mapper.
                return new EripPaymentAction(url, purchaseId, invoiceId, paymentUrlFactory.purchaseTypeMapper.toPurchaseType(paymentData.purchaseTypeCode));
            } else if (i == 6) {
                obj.getClass();
                String message = (String) obj;
                ProceedViewModel viewModel = (ProceedViewModel) this.receiver;
                viewModel.getClass();
                // Reads the config flow's current value at call time, so each send uses the latest
                // settings and not a value captured when this object was created.
                ConfigState configState = (ConfigState) viewModel.owner.configFlow.getValue();
                ConfigRequest request = new ConfigRequest(configState.baseUrl, configState.appId, configState.appVersion, configState.packageName, configState.userId, configState.language, configState.libraryVersion, configState.timeoutMs, configState.retries, configState.userAgent, configState.isDebugEnabled);
                // The message string is sent through a request built from all the config fields;
                // the branch always returns the shared SuspendedValue instance.
                request.send(message);
                return SuspendedValue.INSTANCE;
            } else if (i == 7) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 8) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 9) {
                obj.getClass();
                return RequestHandler.handle((RequestHandler) this.receiver, (RequestData) obj);
            } else if (i == 10) {
                // Same steps as the kind 5 branch, for the mobile phone account action, with its
                // own error message.
                Object obj4 = this.receiver;
                obj.getClass();
                PaymentData paymentData2 = (PaymentData) obj;
                PaymentUrlFactory paymentUrlFactory2 = (PaymentUrlFactory) obj4;
                paymentUrlFactory2.getClass();
                PurchaseId purchaseID = new PurchaseId(paymentData2.purchaseId);
                InvoiceId invoiceID = new InvoiceId(paymentData2.invoiceId);
                String paymentUrl2 = paymentData2.paymentUrl;
                if (paymentUrl2 == null || StringUtils.isBlank(paymentUrl2)) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException2 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for mobile phone account is invalid", null);
                    ErrorLogging.log(paymentUrlFactory2.errorReporter.channel, ruStorePaymentCommonException2);
                    throw ruStorePaymentCommonException2;
                }
                Url paymentUrl3 = new Url(paymentUrl2);
                return new MobilePhonePaymentAction(paymentUrl3, purchaseID, invoiceID, paymentUrlFactory2.purchaseTypeMapper.toPurchaseType(paymentData2.purchaseTypeCode));
            } else if (i == 11) {
                obj.getClass();
                PermissionResult permissionResult = (PermissionResult) obj;
                PermissionChecker permissionChecker = (PermissionChecker) this.receiver;
                permissionChecker.getClass();
                // Maps the granted flag straight to a status: true gives GRANTED, false gives
                // DENIED; NOT_REQUESTED is never returned here.
                if (permissionResult.granted) {
                    return PermissionStatus.GRANTED;
                }
                return PermissionStatus.DENIED;
            } else if (i == 12) {
                Object obj6 = this.receiver;
                obj.getClass();
                PaymentData paymentData3 = (PaymentData) obj;
                // Same steps as the kind 5 branch, building a new-card action.
                PaymentUrlFactory paymentUrlFactory3 = (PaymentUrlFactory) obj6;
                paymentUrlFactory3.getClass();
                PurchaseId purchaseId2 = new PurchaseId(paymentData3.purchaseId);
                InvoiceId invoiceId2 = new InvoiceId(paymentData3.invoiceId);
                String paymentUrl4 = paymentData3.paymentUrl;
                if (paymentUrl4 == null || StringUtils.isBlank(paymentUrl4)) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException3 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for new card is invalid", null);
                    ErrorLogging.log(paymentUrlFactory3.errorReporter.channel, ruStorePaymentCommonException3);
                    throw ruStorePaymentCommonException3;
                }
                Url url2 = new Url(paymentUrl4);
                return new NewCardPaymentAction(url2, purchaseId2, invoiceId2, paymentUrlFactory3.purchaseTypeMapper.toPurchaseType(paymentData3.purchaseTypeCode));
            } else if (i == 13) {
                // Starts a payment for the current screen state. An immediate input goes straight
                // to processor.confirm. Otherwise the branch depends on which of the three state
                // types the screen holds; any other state type does nothing. Every path returns
                // SuspendedValue.
                EmptyResult emptyResult = EmptyResult.INSTANCE;
                obj.getClass();
                PaymentInput paymentInput = (PaymentInput) obj;
                PurchaseCreationViewModel viewModel = (PurchaseCreationViewModel) this.receiver;
                viewModel.getClass();
                PaymentProcessor processor = (PaymentProcessor) viewModel.payClient.paymentProcessor.getValue();
                PaymentScreenState screenState = (PaymentScreenState) viewModel.stateHolder.state;
                // The three callbacks update the screen state, finish the flow and keep hold of
                // the subscription; the two numbered forms use different id numbers on the same
                // view model.
                StateCallback updateState = new StateCallback(viewModel, 7);
                StateCallback finish = new StateCallback(viewModel, 8);
                StateCallback keepSubscription = new StateCallback(viewModel, 9);
                if (paymentInput.immediate) {
                    processor.confirm(screenState, updateState, finish, keepSubscription);
                } else if (screenState instanceof ProductPayState) {
                    ProductPayState productState = (ProductPayState) screenState;
                    ActionState actionState = productState.actionState;
                    // When an action is already in progress the call does nothing at all, so a
                    // repeated tap while a request runs starts no second request.
                    if (!(actionState instanceof ActionInProgress)) {
                        // A locked or already finished state ends the flow with EmptyResult and
                        // sends no request.
                        if (!productState.locked && !PaymentProcessor.isFinished(actionState)) {
                            // The state moves to in-progress, keeping the previous action payload,
                            // before the request starts. Any call made while the request runs then
                            // hits the in-progress check above and returns early.
                            updateState.invoke(ProductPayState.copy(productState, null, new ActionInProgress(productState.actionState.payload()), null, null, null, 253));
                            PurchaseDetails details = productState.details;
                            InvoiceId invoiceId = details.invoiceId;
                            String token = paymentInput.paymentToken;
                            PurchaseId purchaseId = details.purchaseId;
                            int attempt = paymentInput.attempt;
                            PaymentMethodInfo methodInfo = productState.methodInfo;
                            PurchaseResultCallback callback = new PurchaseResultCallback(updateState, productState, finish, processor, invoiceId);
                            // The request carries a one-element token list built from the input's
                            // payment token, together with the purchase id and method info.
                            List list = Lists.of(token);
                            PaymentRequest request = RequestBuilder.build(purchaseId, list, methodInfo);
                            PaymentApi api = processor.api;
                            // Builds the request pipeline. The API call is deferred until
                            // subscription, passed through the mapper, and run on the background
                            // scheduler.
                            ApiCallTask task = new ApiCallTask(api, request, 10);
                            DeferredSingle deferred = new DeferredSingle(task);
                            ApiCallMapper mapper = new ApiCallMapper(api, request, 10);
                            ChainedSingle chained = new ChainedSingle(deferred, mapper, 1);
                            PayScheduler scheduler = PaySchedulers.background();
                            ScheduledSingle scheduled = new ScheduledSingle(chained, scheduler, 0);
                            SuccessHandler onSuccess = new SuccessHandler(callback, 0);
                            // The failure handler gets the token, invoice id and attempt count, so
                            // a failure can be tied to this exact try; this branch passes a fixed
                            // type code, while the invoice branches work one out from the purchase
                            // type.
                            FailureHandler onFailure = new FailureHandler(processor, token, 3, invoiceId, attempt, 0);
                            ResultObserver observer = new ResultObserver(onSuccess, onFailure);
                            // Subscribing starts the call; the observer is then handed to
                            // keepSubscription so the view model holds the running subscription.
                            scheduled.subscribe(observer);
                            keepSubscription.invoke(observer);
                        } else {
                            finish.invoke(emptyResult);
                        }
                    }
                } else if (screenState instanceof InvoicePayState) {
                    // Same flow as the product branch, except the type code passed to the
                    // callbacks comes from the invoice's purchase type.
                    InvoicePayState invoiceState = (InvoicePayState) screenState;
                    if (!(invoiceState.actionState instanceof ActionInProgress)) {
                        // The type code is worked out before the locked and finished checks, even
                        // though only the request path uses it.
                        int typeCode = PaymentTypeCodes.codeOf(invoiceState.info.purchaseType);
                        if (!invoiceState.locked && !PaymentProcessor.isFinished(invoiceState.actionState)) {
                            // The copy keeps the old payload inside the new in-progress action;
                            // the remaining fields come from invoiceState, chosen by the trailing
                            // argument.
                            updateState.invoke(InvoicePayState.copy(invoiceState, null, new ActionInProgress(invoiceState.actionState.payload()), null, null, null, null, 4093));
                            PurchaseInfo info = invoiceState.info;
                            InvoiceId invoiceId = info.invoiceId;
                            String token = paymentInput.paymentToken;
                            PurchaseId purchaseId = info.purchaseId;
                            int attempt = paymentInput.attempt;
                            PaymentMethodInfo methodInfo = invoiceState.methodInfo;
                            // The trailing 0 here and the 1 in the sheet branch give the same
                            // callback class two variants.
                            InvoiceResultCallback callback = new InvoiceResultCallback(updateState, invoiceState, finish, processor, typeCode, invoiceId, 0);
                            List list = Lists.of(token);
                            PaymentRequest request = RequestBuilder.build(purchaseId, list, methodInfo);
                            PaymentApi api = processor.api;
                            ApiCallTask task = new ApiCallTask(api, request, 10);
                            DeferredSingle deferred = new DeferredSingle(task);
                            ApiCallMapper mapper = new ApiCallMapper(api, request, 10);
                            ChainedSingle chained = new ChainedSingle(deferred, mapper, 1);
                            PayScheduler scheduler = PaySchedulers.background();
                            ScheduledSingle scheduled = new ScheduledSingle(chained, scheduler, 0);
                            SuccessHandler onSuccess = new SuccessHandler(callback, 0);
                            FailureHandler onFailure = new FailureHandler(processor, token, typeCode, invoiceId, attempt, 0);
                            ResultObserver observer = new ResultObserver(onSuccess, onFailure);
                            scheduled.subscribe(observer);
                            keepSubscription.invoke(observer);
                        } else {
                            finish.invoke(emptyResult);
                        }
                    }
                } else if (screenState instanceof InvoiceSheetState) {
                    InvoiceSheetState sheetState = (InvoiceSheetState) screenState;
                    if (!(sheetState.actionState instanceof ActionInProgress)) {
                        int typeCode = PaymentTypeCodes.codeOf(sheetState.info.purchaseType);
                        // Unlike the other two branches, the sheet state has no locked check: only
                        // a finished action stops the request.
                        if (PaymentProcessor.isFinished(sheetState.actionState)) {
                            finish.invoke(emptyResult);
                        } else {
                            // Besides marking the action in progress, this copy also passes false
                            // for one field, unlike the invoice branch copy.
                            updateState.invoke(InvoiceSheetState.copy(sheetState, null, new ActionInProgress(sheetState.actionState.payload()), null, null, false, null, 4093));
                            PurchaseInfo info = sheetState.info;
                            InvoiceId invoiceId = info.invoiceId;
                            String token = paymentInput.paymentToken;
                            PurchaseId purchaseId = info.purchaseId;
                            int attempt = paymentInput.attempt;
                            PaymentMethodInfo methodInfo = sheetState.methodInfo;
                            InvoiceResultCallback callback = new InvoiceResultCallback(updateState, sheetState, finish, processor, typeCode, invoiceId, 1);
                            List list = Lists.of(token);
                            PaymentRequest request = RequestBuilder.build(purchaseId, list, methodInfo);
                            PaymentApi api = processor.api;
                            ApiCallTask task = new ApiCallTask(api, request, 10);
                            DeferredSingle deferred = new DeferredSingle(task);
                            ApiCallMapper mapper = new ApiCallMapper(api, request, 10);
                            ChainedSingle chained = new ChainedSingle(deferred, mapper, 1);
                            PayScheduler scheduler = PaySchedulers.background();
                            ScheduledSingle scheduled = new ScheduledSingle(chained, scheduler, 0);
                            SuccessHandler onSuccess = new SuccessHandler(callback, 0);
                            FailureHandler onFailure = new FailureHandler(processor, token, typeCode, invoiceId, attempt, 0);
                            ResultObserver observer = new ResultObserver(onSuccess, onFailure);
                            scheduled.subscribe(observer);
                            keepSubscription.invoke(observer);
                        }
                    }
                }
                // No result is reported here; outcomes arrive later through the success and
                // failure handlers.
                return SuspendedValue.INSTANCE;
            } else if (i == 14) {
                obj.getClass();
                SessionResult sessionResult = (SessionResult) obj;
                AuthorizationController authorizationController = (AuthorizationController) this.receiver;
                authorizationController.getClass();
                // An UnauthorizedSession gives UNAUTHORIZED; a result of any type other than the
                // three tested ones reaches unexpectedBranch.
                if (!(sessionResult instanceof SessionError) && !(sessionResult instanceof AuthorizedSession)) {
                    if (sessionResult instanceof UnauthorizedSession) {
                        return UserAuthorizationStatus.UNAUTHORIZED;
                    }
                    Failures.unexpectedBranch();
                    return null;
                }
                return UserAuthorizationStatus.AUTHORIZED;
            } else if (i == 15) {
                // Saved-card variant: unlike the other URL branches, a missing URL is allowed.
                Object obj9 = this.receiver;
                obj.getClass();
                PaymentData paymentData4 = (PaymentData) obj;
                PaymentUrlFactory paymentUrlFactory4 = (PaymentUrlFactory) obj9;
                paymentUrlFactory4.getClass();
                PurchaseId purchaseId3 = new PurchaseId(paymentData4.purchaseId);
                InvoiceId invoiceId3 = new InvoiceId(paymentData4.invoiceId);
                String paymentUrl5 = paymentData4.paymentUrl;
                // Only a blank URL fails here; null skips the check, so a saved-card payment can
                // proceed with no URL.
                if (paymentUrl5 != null && StringUtils.isBlank(paymentUrl5)) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException4 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for saved card is invalid", null);
                    ErrorLogging.log(paymentUrlFactory4.errorReporter.channel, ruStorePaymentCommonException4);
                    throw ruStorePaymentCommonException4;
                }
                // A null URL is passed on as a null Url and not wrapped.
                Url url3 = paymentUrl5 != null ? new Url(paymentUrl5) : null;
                return new SavedCardPaymentAction(url3, purchaseId3, invoiceId3, paymentUrlFactory4.purchaseTypeMapper.toPurchaseType(paymentData4.purchaseTypeCode));
            } else if (i == 16) {
                obj.getClass();
                // Passes the selected method to the view model and returns SuspendedValue.
                PaymentMethod paymentMethod = (PaymentMethod) obj;
                ((PurchaseCreationViewModel) this.receiver).onPaymentMethodSelected(paymentMethod);
                return SuspendedValue.INSTANCE;
            } else if (i == 17) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 18) {
                obj.getClass();
                String message = (String) obj;
                PurchaseWebViewModel viewModel = (PurchaseWebViewModel) this.receiver;
                viewModel.getClass();
                // Same config snapshot and send as kind 6, read from the web view model's owner.
                ConfigState configState = (ConfigState) viewModel.owner.configFlow.getValue();
                ConfigRequest request = new ConfigRequest(configState.baseUrl, configState.appId, configState.appVersion, configState.packageName, configState.userId, configState.language, configState.libraryVersion, configState.timeoutMs, configState.retries, configState.userAgent, configState.isDebugEnabled);
                request.send(message);
                return SuspendedValue.INSTANCE;
            } else if (i == 19) {
                obj.getClass();
                // Hands the error to the handler, which decides how it is shown; kind 25 does the
                // same.
                Throwable error = (Throwable) obj;
                ((ErrorHandler) this.receiver).handle(error);
                return SuspendedValue.INSTANCE;
            } else if (i == 20) {
                Object obj13 = this.receiver;
                obj.getClass();
                PaymentData paymentData5 = (PaymentData) obj;
                PaymentUrlFactory paymentUrlFactory5 = (PaymentUrlFactory) obj13;
                paymentUrlFactory5.getClass();
                PurchaseId purchaseId4 = new PurchaseId(paymentData5.purchaseId);
                InvoiceId invoiceId4 = new InvoiceId(paymentData5.invoiceId);
                String paymentUrl6 = paymentData5.paymentUrl;
                if (paymentUrl6 == null || StringUtils.isBlank(paymentUrl6)) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException5 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sber pay is invalid", null);
                    ErrorLogging.log(paymentUrlFactory5.errorReporter.channel, ruStorePaymentCommonException5);
                    throw ruStorePaymentCommonException5;
                }
                Url paymentUrl7 = new Url(paymentUrl6);
                return new SberPayAction(paymentUrl7, purchaseId4, invoiceId4, paymentUrlFactory5.purchaseTypeMapper.toPurchaseType(paymentData5.purchaseTypeCode));
            } else if (i == 21) {
                obj.getClass();
                return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
            } else if (i == 22) {
                // Parses an authorized session from JSON. Any failure during parsing is caught and
                // turned into one logged payment exception, so callers get a single exception
                // type.
                Object obj14 = this.receiver;
                obj.getClass();
                String json = (String) obj;
                SessionDeserializer impl2 = (SessionDeserializer) obj14;
                impl2.getClass();
                Object result;
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    // paymentBaseUrl and token are required: org.json's getString throws when a
                    // key is missing, and that lands in the catch below.
                    String string = jSONObject.getString("paymentBaseUrl");
                    string.getClass();
                    String string2 = jSONObject.getString("token");
                    string2.getClass();
                    // sandboxEnabled defaults to false only when the key is missing; a present but
                    // non-boolean value makes getBoolean throw.
                    boolean sandboxEnabled = jSONObject.has("sandboxEnabled") ? jSONObject.getBoolean("sandboxEnabled") : false;
                    Map map = impl2.mapper.parseMap(jSONObject);
                    // whitelabel uses optBoolean with default false, so a missing or unreadable
                    // value never fails the parse.
                    boolean whitelabel = jSONObject.optBoolean("whitelabel", false);
                    // optString returns an empty string for a missing key. The length check below
                    // turns that empty string into null, so no deviceId and "" both give null.
                    String optString = jSONObject.optString("deviceId");
                    optString.getClass();
                    if (optString.length() <= 0) {
                        optString = null;
                    }
                    result = new AuthorizedSession(string, string2, sandboxEnabled, map, whitelabel, optString);
                } catch (Throwable th2) {
                    // Whatever was thrown is kept as the failure outcome and not rethrown here.
                    result = new OutcomeFailure(th2);
                }
                // For example, JSON without "token" fails in getString, and the exception text
                // becomes "Error deserialization of authorized session. Message: " followed by
                // that error's message.
                Throwable error = Outcome.exceptionOrNull(result);
                if (error != null) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException6 = new RuStorePaymentException.RuStorePaymentCommonException("Error deserialization of authorized session. ".concat("Message: " + error.getMessage()), null);
                    ErrorLogging.log(impl2.errorReporter.channel, ruStorePaymentCommonException6);
                    throw ruStorePaymentCommonException6;
                }
                return (AuthorizedSession) result;
            } else if (i != 23) {
                if (i == 24) {
                    obj.getClass();
                    return ((RequestFactory) this.receiver).createRequest((RequestType) obj);
                } else if (i == 25) {
                    obj.getClass();
                    Throwable error = (Throwable) obj;
                    ((ErrorHandler) this.receiver).handle(error);
                    return SuspendedValue.INSTANCE;
                } else if (i == 26) {
                    obj.getClass();
                    PaymentData paymentData6 = (PaymentData) obj;
                    PaymentUrlFactory paymentUrlFactory7 = (PaymentUrlFactory) this.receiver;
                    paymentUrlFactory7.getClass();
                    // Builds the purchase-details action from ids and purchase type only; this
                    // kind needs no payment URL.
                    return new PurchaseDetailsAction(new PurchaseId(paymentData6.purchaseId), new InvoiceId(paymentData6.invoiceId), paymentUrlFactory7.purchaseTypeMapper.toPurchaseType(paymentData6.purchaseTypeCode));
                } else if (i == 27) {
                    SuspendedValue unit = SuspendedValue.INSTANCE;
                    obj.getClass();
                    StateChange stateChange = (StateChange) obj;
                    PurchaseCreationViewModel viewModel = (PurchaseCreationViewModel) this.receiver;
                    PaymentStatus status = stateChange.status;
                    PurchaseInfo info = stateChange.info;
                    boolean autoClosePayment = stateChange.autoClosePayment;
                    // The consent screen opens only when the provider code is 1 and consent has
                    // not been requested; every other combination goes to onStateChanged.
                    if (info.paymentProvider == 1 && status.consentStatus == PermissionStatus.NOT_REQUESTED) {
                        // Consent has not been asked yet: show the consent screen first
                        ConsentNavigator navigator = (ConsentNavigator) viewModel.payClient.consentNavigator.getValue();
                        // The fragment receives the consent status and purchase id as arguments
                        // under the keys it is given here.
                        Pair[] arguments = new Pair[2];
                        PermissionStatus consentStatus = status.consentStatus;
                        PurchaseId purchaseId = info.purchaseId;
                        NavigationHost host = navigator.host;
                        BaseFragment fragment = new ConsentFragment();
                        arguments[0] = new Pair("consentStatus", consentStatus);
                        arguments[1] = new Pair("purchaseId", purchaseId);
                        fragment.setArguments(BundleFactory.create(arguments));
                        FragmentHostManager manager = host.screenManager();
                        // With no fragment manager available, no screen is shown, yet the branch
                        // still returns unit.
                        if (manager != null) {
                            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
                            transaction.addOperation(R.id.sdk_pay_pay_container, fragment, ConsentFragment.class.getSimpleName(), 1);
                            String simpleName = ConsentFragment.class.getSimpleName();
                            // If the transaction refuses back-stack entries, illegalState is
                            // called and null is returned before commit, so nothing is committed.
                            if (!transaction.allowAddToBackStack) {
                                Failures.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
                                return null;
                            }
                            transaction.addToBackStack = true;
                            transaction.backStackName = simpleName;
                            // The back-stack name is the same simple class name used as the
                            // fragment tag, so going back pops this consent screen.
                            transaction.commit(true);
                        }
                    } else {
                        // When no consent screen is needed, the status, info and auto-close flag
                        // go to the view model as they are.
                        viewModel.onStateChanged(status, info, autoClosePayment);
                    }
                    return unit;
                } else if (i == 28) {
                    obj.getClass();
                    String json = (String) obj;
                    PaymentResultHandler stateHolder = (PaymentResultHandler) this.receiver;
                    stateHolder.getClass();
                    stateHolder.store.getClass();
                    // The JSON is parsed into a session and saved through the result handler;
                    // parse errors are not caught here.
                    stateHolder.save(SessionParser.parse(json));
                    return SuspendedValue.INSTANCE;
                } else {
                    // The fallback branch for every kind not matched above: it hands the throwable
                    // to the purchase view model's error display.
                    obj.getClass();
                    Throwable error = (Throwable) obj;
                    ((PurchaseCreationViewModel) this.receiver).showPurchaseError(error);
                    return SuspendedValue.INSTANCE;
                }
            } else {
                // Same steps as the kind 5 branch, building the last URL-based payment action.
                Object obj19 = this.receiver;
                obj.getClass();
                PaymentData paymentData7 = (PaymentData) obj;
                PaymentUrlFactory paymentUrlFactory6 = (PaymentUrlFactory) obj19;
                paymentUrlFactory6.getClass();
                PurchaseId purchaseId5 = new PurchaseId(paymentData7.purchaseId);
                InvoiceId invoiceId5 = new InvoiceId(paymentData7.invoiceId);
                String paymentUrl8 = paymentData7.paymentUrl;
                if (paymentUrl8 == null || StringUtils.isBlank(paymentUrl8)) {
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException7 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sbp is invalid", null);
                    ErrorLogging.log(paymentUrlFactory6.errorReporter.channel, ruStorePaymentCommonException7);
                    throw ruStorePaymentCommonException7;
                }
                Url paymentUrl9 = new Url(paymentUrl8);
                return new SbpPaymentAction(paymentUrl9, purchaseId5, invoiceId5, paymentUrlFactory6.purchaseTypeMapper.toPurchaseType(paymentData7.purchaseTypeCode));
            }
        } catch (Throwable thrown) {
            // Rethrows any failure from a branch as it is, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable be thrown from a method that does not
        // declare it; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
