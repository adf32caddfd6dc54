/*
 * Runs the purchase payment sheet. On creation it reads the active purchase and runs the matching
 * product or subscription request chain on the io scheduler. It also subscribes to purchase
 * events, the selected payment method and payment state, and all of these are delivered on the
 * main scheduler. Screen state lives in stateHolder: it starts as loading and is later replaced by
 * product, subscription or application content built in onStateChanged. User actions (choosing a
 * method, paying, opening the offer, signing in) branch on that current state to decide what to
 * track, open or launch. Every subscription goes into one list that onCleared releases.
 */
package unnamed;

import biz.lanbelix.monya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

public final class PurchaseCreationViewModel extends BaseViewModel {

    /**
     * Consent statuses that make onStateChanged treat consent as required when the payment
     * provider is 1; any status outside this set leaves consent not required.
     */
    public static final Set deniedStatuses = SetUtils.setOf(new PermissionStatus[]{PermissionStatus.DENIED, PermissionStatus.NOT_REQUESTED});
    /**
     * Shared component whose lazy values supply every repository, service, mapper and navigator
     * used here; the constructor stops with an exception when it is absent.
     */
    public final PurchaseComponent payClient;
    /**
     * The same lazily produced flag is handed to both request factories and read again in
     * mapLoyaltyBadge, so request building and badge mapping follow one value.
     */
    public final LazyValue featureEnabled;

    /**
     * Holds each observer and subscription handle made by this view model; onCleared casts every
     * entry to Releasable, so only releasable handles may be added.
     */
    public final ArrayList subscriptions;
    /**
     * Current screen state, created as LoadingContent; every handler below branches on its runtime
     * type to find the purchase info, methods and selected method.
     */
    public final StateHolder stateHolder;
    /**
     * Stream view over stateHolder, through which observers of this view model read the screen
     * state.
     */
    public final StateStream stateFlow;
    /**
     * Channel that backs eventFlow, kept apart from the screen state in stateHolder.
     */
    public final StateChannel stateChannel;
    public final StateStream eventFlow;

    public PurchaseCreationViewModel() {
        super();
        PurchaseComponent component = PurchaseComponent.instance;
        // Fails fast with RuStorePayClientNotCreated when the component was never initialised,
        // before any field reads from it.
        if (component == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                    null, 2, null);
        }
        this.payClient = component;
        this.featureEnabled = new LazyValue(new ProductCallback(this, 1));
        // The list and stateHolder must exist before the active purchase is handled: the request
        // branch adds its observer to the list, and the no-purchase branch calls
        // showPurchaseError, which reads stateHolder.state.
        subscriptions = new ArrayList<>();
        stateHolder = new StateHolder(LoadingContent.INSTANCE);
        stateFlow = new StateStream(stateHolder, 3);
        stateChannel = new StateChannel(3);
        eventFlow = new StateStream(stateChannel, 4);

        // The active purchase is read once at construction; when it is null the screen cannot load
        // and the flow is finished with an error in the else branch.
        ActivePurchase activePurchase = ((ActivePurchaseRepository) this.payClient.activePurchaseRepository.getValue()).storage.holder.value;
        if (activePurchase != null) {
            PurchaseRequestSource purchaseRequestSource = activePurchase.source;
            SingleTransform single;
            // Build the purchase request chain for the kind of the active purchase
            if (purchaseRequestSource instanceof ProductSource) {
                // Each SingleTransform wraps the one before it, so the stages run in the order
                // they are built: the factory call on the io scheduler, createRequest on
                // dataSource.executor, then interactor callbacks 0 to 3, with mapError adding
                // error mapping after the request stage and after the first callback.
                ProductPurchaseInteractor interactor = (ProductPurchaseInteractor) this.payClient.productPurchaseInteractor.getValue();
                ProductPurchaseParams params = activePurchase.params;
                ProductSource productSource = (ProductSource) purchaseRequestSource;
                // The feature flag is read here and handed to the request factory. The same lazy
                // value also gates loyalty badges in mapLoyaltyBadge.
                boolean enabled = (Boolean) this.featureEnabled.getValue();
                ProductPurchaseRepository repository = interactor.repository;
                repository.getClass();
                ProductPurchaseDataSource dataSource = repository.dataSource;
                dataSource.getClass();
                // The factory gets the data source, the stored params, the product source and the
                // flag, so the request reflects the purchase saved when it became active.
                ProductPurchaseRequestFactory requestFactory = new ProductPurchaseRequestFactory(dataSource, params, productSource, enabled);
                CallableSingle callableSingle = new CallableSingle(requestFactory);
                PayScheduler ioScheduler = PaySchedulers.io();
                SubscribeOnSingle requestSingle = FragmentTransactions.subscribeOn(ioScheduler, callableSingle, ioScheduler);
                FunctionReference createRequest = new FunctionReference(1, dataSource.executor, RequestFactory.class, "createRequest",
                        "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                        0, 0, 0);
                SingleTransform mappedRequest = SingleErrors.mapError(new SingleTransform(requestSingle, createRequest, 1), new ProductRepositoryCallback(repository, 25));
                ProductInteractorCallback firstCallback = new ProductInteractorCallback(interactor, 0);
                SingleTransform mappedResponse = SingleErrors.mapError(new SingleTransform(mappedRequest, firstCallback, 0), new ProductInteractorCallback(interactor, 1));
                ProductInteractorCallback thirdCallback = new ProductInteractorCallback(interactor, 2);
                SingleTransform mappedResult = new SingleTransform(mappedResponse, thirdCallback, 0);
                ProductInteractorCallback fourthCallback = new ProductInteractorCallback(interactor, 3);
                single = new SingleTransform(mappedResult, fourthCallback, 3);
            } else {
                // Only product and subscription sources are handled; any other source type reaches
                // noBranchMatched.
                if (!(purchaseRequestSource instanceof SubscriptionSource)) {
                    Failures.noBranchMatched();
                    throw null;
                }
                // Builds the same staged chain as the product branch, but the factory takes no
                // source object and the error and result callbacks come from the subscription
                // repository and interactor.
                SubscriptionPurchaseInteractor interactor = (SubscriptionPurchaseInteractor) this.payClient.subscriptionPurchaseInteractor.getValue();
                ProductPurchaseParams params = activePurchase.params;
                boolean enabled = (Boolean) this.featureEnabled.getValue();
                interactor.getClass();
                SubscriptionPurchaseRepository repository = interactor.repository;
                repository.getClass();
                SubscriptionPurchaseDataSource dataSource = repository.dataSource;
                dataSource.getClass();
                SubscriptionPurchaseRequestFactory requestFactory = new SubscriptionPurchaseRequestFactory(dataSource, params, enabled);
                CallableSingle callableSingle = new CallableSingle(requestFactory);
                LazyValue schedulersHolder = PaySchedulers.holder;
                PayScheduler ioScheduler = PaySchedulers.io();
                SubscribeOnSingle requestSingle = FragmentTransactions.subscribeOn(ioScheduler, callableSingle, ioScheduler);
                PaymentActionHandler createRequest = new PaymentActionHandler(1, dataSource.executor, RequestFactory.class, "createRequest",
                        "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                        0, 0, 7);
                SingleTransform mappedRequest = SingleErrors.mapError(new SingleTransform(requestSingle, createRequest, 1), new SubscriptionRepositoryCallback(repository, 2));
                SubscriptionInteractorCallback firstCallback = new SubscriptionInteractorCallback(interactor, 0);
                SingleTransform mappedResponse = SingleErrors.mapError(new SingleTransform(mappedRequest, firstCallback, 0), new SubscriptionInteractorCallback(interactor, 1));
                SubscriptionInteractorCallback thirdCallback = new SubscriptionInteractorCallback(interactor, 2);
                SingleTransform mappedResult = new SingleTransform(mappedResponse, thirdCallback, 0);
                SubscriptionInteractorCallback fourthCallback = new SubscriptionInteractorCallback(interactor, 3);
                single = new SingleTransform(mappedResult, fourthCallback, 3);
            }
            // The chain's result is passed through PurchaseResultMapper built with this view model
            // and the active purchase, then observed on the main scheduler so the handlers can
            // change screen state.
            PurchaseResultMapper resultMapper = new PurchaseResultMapper(this, activePurchase, 15);
            SingleTransform handleSuccessfulRequest = new SingleTransform(single, resultMapper, 1);
            LazyValue lazyValue = PaySchedulers.holder;
            PayScheduler mainScheduler = PaySchedulers.main();
            mainScheduler.getClass();
            SingleWrapper singleWrapper = new SingleWrapper(handleSuccessfulRequest, mainScheduler, 0);
            // Success and error go to PaymentActionHandler references that name
            // proceedSuccessProductPurchase and handleProductPurchaseError on this view model,
            // with their JVM descriptors.
            PaymentActionHandler productDetailsHandler = new PaymentActionHandler(1, this, PurchaseCreationViewModel.class, "proceedSuccessProductPurchase",
                    "proceedSuccessProductPurchase(Lru/rustore/sdk/pay/internal/presentation/viewmodel/purchase/creation/PurchaseCreationViewModel$ContentStateProductData;)V",
                    0, 0, 27);
            PaymentActionHandler productPurchaseErrorHandler = new PaymentActionHandler(1, this, PurchaseCreationViewModel.class, "handleProductPurchaseError",
                    "handleProductPurchaseError(Ljava/lang/Throwable;)V", 0, 0, 29);
            CallbackObserver observer = new CallbackObserver(productPurchaseErrorHandler, productDetailsHandler);
            singleWrapper.subscribe(observer);
            // Stored so that onCleared releases this observer along with the stream subscriptions.
            subscriptions.add(observer);
        } else {
            // With no active purchase the state is still LoadingContent, so showPurchaseError
            // takes its last path and finishes with a ProductPurchaseFailure whose ids, quantity,
            // types and sandbox flag are all null.
            RuStorePaymentException.RuStorePayInvalidActivePurchase error = new RuStorePaymentException.RuStorePayInvalidActivePurchase("No active purchase found on purchase creation screen",
                    null, 2, null);
            PaymentLogger logger = (PaymentLogger) this.payClient.paymentLogger.getValue();
            logger.getClass();
            TaggedLogger.logError(logger.delegate, error);
            showPurchaseError(error);
        }
        // Purchase events are subscribed on io and observed on main, with CompletionHandler 10 and
        // 11 as the two callbacks.
        PayObservable purchaseEvents = ObservableOps.fromSubject(((PurchaseEventRepository) this.payClient.purchaseEventRepository.getValue()).events.subject);
        LazyValue schedulersHolder = PaySchedulers.holder;
        subscriptions.add(ObservableSubscriber.subscribe(ObservableSchedulingOps.observeOn(ObservableOps.subscribeOn(purchaseEvents, PaySchedulers.io()), PaySchedulers.main()),
                new CompletionHandler(this, 10), new CompletionHandler(this, 11), 2));
        // Selection changes arrive at CompletionHandler 13; onPaymentMethodSelected emits on this
        // same subject, so a selection made on this screen also comes back through this
        // subscription.
        subscriptions.add(ObservableSubscriber.subscribe(ObservableSchedulingOps.observeOn(ObservableOps.subscribeOn(ObservableOps.fromSubject(((SelectedMethodRepository) this.payClient.selectedMethodRepository.getValue()).subject),
                PaySchedulers.io()), PaySchedulers.main()), null, new CompletionHandler(this, 13), 3));
        // Payment state updates are delivered on main to CompletionHandler 12.
        subscriptions.add(ObservableSubscriber.subscribe(ObservableSchedulingOps.observeOn(ObservableOps.subscribeOn(ObservableOps.fromSubject(((PaymentStateRepository) this.payClient.paymentStateRepository.getValue()).states.subject),
                PaySchedulers.io()), PaySchedulers.main()), null, new CompletionHandler(this, 12), 3));
    }

    /**
     * Returns a new list with each entry rebuilt: selected is true only where the entry's method
     * equals the given one, and availability is kept. For example, [A selected, B] with method B
     * becomes [A not selected, B selected]. Equal duplicates are all marked, and an empty list
     * gives an empty list.
     */
    public static ArrayList withSelectedMethod(List list, PaymentMethod method) {
        ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(list));
        // Each element must be a SelectableMethod; the raw list is cast entry by entry.
        for (SelectableMethod selectableMethod : (List<SelectableMethod>) list) {
            boolean selected = Equality.equals(selectableMethod.method, method);
            PaymentMethod itemMethod = selectableMethod.method;
            boolean available = selectableMethod.available;
            // Rejects an entry with a null method before the copy is built.
            itemMethod.getClass();
            destination.add(new SelectableMethod(itemMethod, selected, available));
        }
        return destination;
    }

    /**
     * Static because it receives the view model to act on. Purchase, invoice and type ids are
     * taken only from application content; for any other state they stay null.
     */
    public static final void reportPurchaseError(PurchaseCreationViewModel viewModel, Throwable e) {
        Object state = viewModel.stateHolder.state;
        boolean isApplication = state instanceof ApplicationPurchaseContent;
        ApplicationPurchaseContent content;
        if (isApplication) {
            content = (ApplicationPurchaseContent) state;
        } else {
            content = null;
        }
        ApplicationPurchaseInfo info;
        if (content != null) {
            info = content.purchaseInfo;
        } else {
            info = null;
        }
        PurchaseId purchaseId = info != null ? info.purchaseId : null;
        InvoiceId invoiceId = info != null ? info.invoiceId : null;
        PurchaseType purchaseType = info != null ? info.purchaseType : null;

        // The failure carries the original throwable next to whatever ids the state held.
        ApplicationPurchaseFailure failure = new ApplicationPurchaseFailure(purchaseId, invoiceId, purchaseType, e);

        NavigationService navigationService = (NavigationService) viewModel.payClient.navigationService.getValue();
        navigationService.getClass();
        // Ends the flow through the navigator with this failure, passing false as the second
        // argument.
        navigationService.navigator.finish(failure, false);
    }

    @Override
    public final void onCleared() {
        // Releases each handle in the order it was added; the size is read once, and the list
        // itself is left as it is.
        ArrayList destroyableList = this.subscriptions;
        int size = destroyableList.size();
        int i = 0;
        while (i < size) {
            Object subscription = destroyableList.get(i);
            i++;
            ((Releasable) subscription).release();
        }
    }

    /**
     * Turns loyalty info into a badge. When the feature flag is off, loyaltyInfo is null or the
     * program is NoProgram, the result is NoBadge; an unrecognised program or kind yields null
     * after noBranchMatched.
     */
    public final LoyaltyBadge mapLoyaltyBadge(LoyaltyInfo loyaltyInfo) {
        if ((Boolean) this.featureEnabled.getValue()) {
            ((LoyaltyBadgeMapper) this.payClient.loyaltyBadgeMapper.getValue()).getClass();
            if (loyaltyInfo != null) {
                LoyaltyProgram program = loyaltyInfo.program;
                // Cashback and discount badges copy amount, max amount and title without change.
                if (program instanceof CashbackProgram) {
                    CashbackProgram cashback = (CashbackProgram) program;
                    return new CashbackBadge(cashback.amount, cashback.maxAmount, cashback.title);
                }
                if (program instanceof DiscountProgram) {
                    DiscountProgram discount = (DiscountProgram) program;
                    return new DiscountBadge(discount.amount, discount.maxAmount, discount.title);
                }
                // Earned points map by kind ordinal: 0 bonus, 1 extra, 2 welcome, 3 limit, 4
                // pending. For example, ordinal 1 with 120 points gives ExtraPointsBadge(120,
                // true, false); limit and pending badges take only the points.
                if (program instanceof EarnedPointsProgram) {
                    EarnedPointsProgram earned = (EarnedPointsProgram) program;
                    int points = earned.points;
                    int ordinal = earned.kind.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        return new PointsPendingBadge(points);
                                    }
                                    Failures.noBranchMatched();
                                    return null;
                                }
                                return new PointsLimitBadge(points);
                            }
                            return new WelcomePointsBadge(points, true, false);
                        }
                        return new ExtraPointsBadge(points, true, false);
                    }
                    return new BonusPointsBadge(points, true, false);
                }
                // Uses the same ordinal table as earned points, but the second badge argument is
                // false instead of true, which separates potential points from earned ones.
                if (program instanceof PotentialPointsProgram) {
                    PotentialPointsProgram potential = (PotentialPointsProgram) program;
                    int points = potential.points;
                    int ordinal = potential.kind.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        return new PointsPendingBadge(points);
                                    }
                                    Failures.noBranchMatched();
                                    return null;
                                }
                                return new PointsLimitBadge(points);
                            }
                            return new WelcomePointsBadge(points, false, false);
                        }
                        return new ExtraPointsBadge(points, false, false);
                    }
                    return new BonusPointsBadge(points, false, false);
                }
                // NoProgram falls out of these checks to NoBadge; any other program type returns
                // null.
                if (!(program instanceof NoProgram)) {
                    Failures.noBranchMatched();
                    return null;
                }
            }
        }
        return NoBadge.INSTANCE;
    }

    /**
     * Opens the web authorisation URL in the navigator when one is available.
     */
    public final void openAuthUrl() {
        PurchaseComponent component = this.payClient;
        Url url = ((WebAuthorizationService) component.webAuthorizationService.getValue()).getAuthUrl();
        if (url != null) {
            NavigationService value = (NavigationService) component.navigationService.getValue();
            value.getClass();
            value.navigator.openUrl(url);
            return;
        }
        // A missing URL is logged and passed to showPurchaseError; as a common exception it takes
        // the path that finishes the flow with a failure.
        RuStorePaymentException.RuStorePaymentCommonException e = new RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase creation screen",
                null, 2, null);
        PaymentLogger log = (PaymentLogger) component.paymentLogger.getValue();
        log.getClass();
        TaggedLogger.logError(log.delegate, e);
        showPurchaseError(e);
    }

    /**
     * Three outcomes: an authorisation-required error opens its URL, a security-check error shows
     * the check fragment, and any other error finishes the flow with a failure. Only the last one
     * ends the purchase.
     */
    public final void showPurchaseError(Throwable e) {
        if (e instanceof AuthorizationRequiredException) {
            NavigationService navigationService = (NavigationService) this.payClient.navigationService.getValue();
            Url authUrl = ((AuthorizationRequiredException) e).authUrl;
            navigationService.getClass();
            // The exception must carry a non-null URL.
            authUrl.getClass();
            navigationService.navigator.openUrl(authUrl);
            return;
        }
        // Shows SecurityCheckFragment over the current screen instead of finishing, so the
        // purchase can continue once the check is done.
        if (e instanceof SecurityCheckRequiredException) {
            NavigationService navigationService = (NavigationService) this.payClient.navigationService.getValue();
            Pair[] arguments = new Pair[1];
            Url checkUrl = ((SecurityCheckRequiredException) e).checkUrl;
            navigationService.getClass();
            checkUrl.getClass();
            PaymentNavigator paymentNavigator = navigationService.navigator;
            paymentNavigator.getClass();
            BaseFragment baseFragment = new SecurityCheckFragment();
            // The fragment reads its URL from the "securityCheckUrl" argument.
            arguments[0] = new Pair("securityCheckUrl", checkUrl);
            baseFragment.setArguments(BundleFactory.create(arguments));
            FragmentHostManager fragmentManager = paymentNavigator.findFragmentManager();
            // When no fragment manager is found, nothing is shown and the flow is not finished
            // either.
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = FragmentTransactions.beginTransaction(fragmentManager, R.anim.sdk_pay_anim_fade_in);
                fragmentTransaction.add(baseFragment, SecurityCheckFragment.class.getSimpleName());
                String simpleName = SecurityCheckFragment.class.getSimpleName();
                // The transaction goes on the back stack under the fragment's simple class name
                // and is committed with true.
                if (fragmentTransaction.allowAddToBackStack) {
                    fragmentTransaction.addToBackStack = true;
                    fragmentTransaction.backStackName = simpleName;
                    fragmentTransaction.commit(true);
                    return;
                }
                Failures.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            return;
        }
        // Generic path: purchase details are read only from product or subscription content.
        PurchaseScreenState prevState = (PurchaseScreenState) this.stateHolder.state;
        PurchaseInfo info;
        if (prevState instanceof ProductPurchaseContent) {
            info = ((ProductPurchaseContent) prevState).purchaseInfo;
        } else if (prevState instanceof SubscriptionPurchaseContent) {
            info = ((SubscriptionPurchaseContent) prevState).purchaseInfo;
        } else if (!(prevState instanceof ApplicationPurchaseContent) && !(prevState instanceof LoadingContent)) {
            Failures.noBranchMatched();
            return;
        } else {
            info = null;
        }
        PurchaseId purchaseId = info != null ? info.purchaseId : null;
        InvoiceId invoiceId = info != null ? info.invoiceId : null;
        OrderId orderId = info != null ? info.orderId : null;
        // Quantity comes from the purchase details rather than straight from the info object.
        Quantity quantity = info != null ? info.details.getQuantity() : null;
        ProductId productId = info != null ? info.productId : null;
        PurchaseType purchaseType = info != null ? info.purchaseType : null;
        ProductType productType = info != null ? info.productType : null;

        // Boxed so that it can stay null when there is no purchase info.
        Boolean sandbox = info != null ? Boolean.valueOf(info.sandbox) : null;
        ProductPurchaseFailure failure = new ProductPurchaseFailure(orderId, purchaseId, productId, invoiceId, quantity, purchaseType, sandbox, productType, e);

        NavigationService navigationService = (NavigationService) this.payClient.navigationService.getValue();
        navigationService.getClass();
        navigationService.navigator.finish(failure, false);
    }

    /**
     * The method must be non-null. PSP cards opens a consent screen and is never stored as the
     * selection; any other method becomes the selected one in both the repository and the screen
     * state.
     */
    public final void onPaymentMethodSelected(PaymentMethod method) {
        method.getClass();
        // Only product and subscription content carry consent status and purchase info for this
        // path; application content and loading return without doing anything.
        if (method instanceof PspCardsMethod) {
            PurchaseScreenState state = (PurchaseScreenState) this.stateHolder.state;
            Pair infoAndConsent;
            if (state instanceof ProductPurchaseContent) {
                ProductPurchaseContent content = (ProductPurchaseContent) state;
                PurchaseInfo info = content.purchaseInfo;
                PermissionStatus consent = content.consentStatus;
                infoAndConsent = new Pair(info, consent);
            } else {
                if (!(state instanceof SubscriptionPurchaseContent)) {
                    if (state instanceof ApplicationPurchaseContent || state instanceof LoadingContent) {
                        return;
                    }
                    Failures.noBranchMatched();
                    return;
                }
                SubscriptionPurchaseContent content = (SubscriptionPurchaseContent) state;
                PurchaseInfo info = content.purchaseInfo;
                PermissionStatus consent = content.consentStatus;
                infoAndConsent = new Pair(info, consent);
            }
            Pair[] arguments = new Pair[2];
            PurchaseInfo purchaseInfo = (PurchaseInfo) infoAndConsent.first;
            PermissionStatus status = (PermissionStatus) infoAndConsent.second;
            // Analytics parameters are the common ones plus a type code derived from the product
            // type, the invoice id and the purchase id, sent as the PSP cards click event.
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            int typeCode = PurchaseTypeCodes.of(purchaseInfo.productType);
            InvoiceId invoiceId = purchaseInfo.invoiceId;
            PurchaseId purchaseId = purchaseInfo.purchaseId;
            analyticsService.getClass();
            ParamsBuilder params = new ParamsBuilder();
            params.putAll(analyticsService.paramsProvider.getCommonParams());
            Equality.putIdentifiers(params, FragmentTransactions.toStringValue(typeCode), invoiceId);
            params.put("purchaseId", purchaseId.getValue());
            ParamsBuilder builtParams = params.build();
            analyticsService.tracker.track("PaySheetPaymentPSPCardsClick", builtParams);
            NavigationService navigationService = (NavigationService) this.payClient.navigationService.getValue();
            PurchaseId id = purchaseInfo.purchaseId;
            navigationService.getClass();
            // The consent status must be non-null before it is put into the fragment arguments.
            status.getClass();
            PaymentNavigator navigator = navigationService.navigator;
            navigator.getClass();
            // The consent fragment receives the consent status and purchase id as arguments.
            BaseFragment fragment = new ConsentFragment();
            arguments[0] = new Pair("consentStatus", status);
            arguments[1] = new Pair("purchaseId", id);
            fragment.setArguments(BundleFactory.create(arguments));
            FragmentHostManager fragmentManager = navigator.findFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = FragmentTransactions.beginTransaction(fragmentManager, R.anim.sdk_pay_anim_fade_in);
                // Unlike the security-check fragment, this one is placed into the pay container
                // view, and it goes on the back stack under its simple class name.
                fragmentTransaction.addOperation(R.id.sdk_pay_pay_container, fragment, ConsentFragment.class.getSimpleName(), 1);
                String simpleName = ConsentFragment.class.getSimpleName();
                if (fragmentTransaction.allowAddToBackStack) {
                    fragmentTransaction.addToBackStack = true;
                    fragmentTransaction.backStackName = simpleName;
                    fragmentTransaction.commit(true);
                    return;
                }
                Failures.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
                return;
            }
            return;
        }
        // The repository is written and emits only when the method differs from the stored one, so
        // choosing the current method again sends no new event.
        if (!Equality.equals(((SelectedMethodRepository) this.payClient.selectedMethodRepository.getValue()).selected, method)) {
            SelectedMethodRepository repository = (SelectedMethodRepository) this.payClient.selectedMethodRepository.getValue();
            repository.selected = method;
            repository.subject.onNext(method);
        }
        PurchaseScreenState k = (PurchaseScreenState) this.stateHolder.state;
        // Each content type is copied with a rebuilt method list and the new selected method, then
        // the selection is tracked. Application content passes the fixed code 3 instead of one
        // derived from a product type.
        if (k instanceof ApplicationPurchaseContent) {
            StateHolder stateHolder = this.stateHolder;
            ApplicationPurchaseContent ya = (ApplicationPurchaseContent) k;
            stateHolder.setState(ApplicationPurchaseContent.copy(ya, withSelectedMethod(ya.methods, method), null, null, null, method, 190));
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            ApplicationPurchaseInfo info = ya.purchaseInfo;
            analyticsService.trackMethodSelected(3, info.invoiceId, info.purchaseId, method);
            return;
        }
        if (k instanceof ProductPurchaseContent) {
            StateHolder stateHolder = this.stateHolder;
            ProductPurchaseContent za = (ProductPurchaseContent) k;
            // Product content keeps its other fields; only the list and selected method are
            // replaced in the copy.
            stateHolder.setState(ProductPurchaseContent.copy(za, withSelectedMethod(za.methods, method), null, null, null, method, null, 4030));
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            int typeCode = PurchaseTypeCodes.of(za.purchaseInfo.productType);
            PurchaseInfo info = za.purchaseInfo;
            analyticsService.trackMethodSelected(typeCode, info.invoiceId, info.purchaseId, method);
            return;
        }
        if (k instanceof SubscriptionPurchaseContent) {
            StateHolder stateHolder = this.stateHolder;
            SubscriptionPurchaseContent bb = (SubscriptionPurchaseContent) k;
            // Subscription content is copied the same way, with false passed in the copy as well.
            stateHolder.setState(SubscriptionPurchaseContent.copy(bb, withSelectedMethod(bb.methods, method), null, null, method, false, null, 4078));
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            int typeCode = PurchaseTypeCodes.of(bb.purchaseInfo.productType);
            PurchaseInfo info = bb.purchaseInfo;
            analyticsService.trackMethodSelected(typeCode, info.invoiceId, info.purchaseId, method);
            return;
        }
        Equality.equals(k, LoadingContent.INSTANCE);
    }

    /**
     * Builds product or subscription content from the methods info and purchase info, stores it,
     * then sends analytics. reloaded is stored negated in the new state.
     */
    public final void onStateChanged(PaymentStatus methodsInfo, PurchaseInfo purchaseInfo, boolean reloaded) {
        PaymentMethod preselectedMethod = methodsInfo.preselectedMethod;
        PermissionStatus consentStatus = methodsInfo.consentStatus;
        List methods = methodsInfo.methods;
        LoyaltyInfo loyaltyInfo = methodsInfo.loyaltyInfo;
        // The preselected method wins; otherwise the first listed method is used, and with an
        // empty list nothing is selected. For example, no preselection and methods [Card, Wallet]
        // gives Card.
        PaymentMethod selectedMethod = preselectedMethod == null ? (PaymentMethod) ListUtils.firstOrNull(methods) : preselectedMethod;
        PurchaseComponent component = this.payClient;
        LazyValue settingsLazy = component.paymentSettingsRepository;
        LazyValue serviceInfoLazy = component.serviceInfoProvider;
        LazyValue featureConfigLazy = component.featureConfigProvider;
        LazyValue headerMapperLazy = component.headerMapper;
        LazyValue methodListMapperLazy = component.methodListMapper;
        // Settings state is read once here and used both in the mapped method list and in the new
        // content.
        boolean settingsEnabled = ((PaymentSettingsRepository) settingsLazy.getValue()).source.settings.enabled;
        int paymentProvider = purchaseInfo.paymentProvider;
        PurchaseDetails details = purchaseInfo.details;
        boolean consentRequired;
        // Consent is required only for provider 1 with a denied or not-requested status. For
        // example, provider 1 with NOT_REQUESTED gives true, while provider 2 with DENIED gives
        // false.
        if (paymentProvider == 1 && deniedStatuses.contains(consentStatus)) {
            consentRequired = true;
        } else {
            consentRequired = false;
        }
        // The type of the purchase details chooses the content: product details lead to product
        // content, subscription details to subscription content, and anything else returns without
        // a state change.
        boolean isProduct = details instanceof ProductDetails;
        DefaultHeaderMode headerMode = DefaultHeaderMode.INSTANCE;
        Object newState;
        if (isProduct) {
            ((PaymentMethodListMapper) methodListMapperLazy.getValue()).getClass();
            // The method list and loyalty header use the same selected method and the default
            // header mode in both branches.
            PaymentMethodList methodList = PaymentMethodListMapper.map(methods, selectedMethod, settingsEnabled, consentRequired);
            LoyaltyHeader header = ((HeaderMapper) headerMapperLazy.getValue()).map(loyaltyInfo, headerMode);
            LoyaltyBadge badge = mapLoyaltyBadge(loyaltyInfo);
            AmountMapper amountMapper = (AmountMapper) component.amountMapper.getValue();
            ProductDetails productDetails = (ProductDetails) details;
            AmountLabel amountLabel = productDetails.amountLabel;
            MoneyFormatter moneyFormatter = amountMapper.moneyFormatter;
            methodsInfo.getClass();
            amountLabel.getClass();
            LoyaltyInfo info = methodsInfo.loyaltyInfo;
            AmountBreakdown amounts;
            // A loyalty amount breakdown, when present, replaces the plain price label.
            if (info != null) {
                amounts = info.amounts;
            } else {
                amounts = null;
            }
            AmountText amountText;
            if (amounts != null) {
                long total = amounts.total;
                moneyFormatter.getClass();
                String totalText = MoneyFormatter.format(total);
                long discount = amounts.discount;
                Number discountValue = discount;
                // Discounts of zero or less are shown as no line at all. For example, a discount
                // of 500 with an extra discount of 0 gives discount text "-" plus the formatted
                // 500, and no extra-discount text.
                if (discount <= 0L) {
                    discountValue = null;
                }
                String discountText = discountValue != null ? "-".concat(MoneyFormatter.format(discountValue.longValue())) : null;
                long extraDiscount = amounts.extraDiscount;
                Number extraDiscountValue = extraDiscount;
                if (extraDiscount <= 0L) {
                    extraDiscountValue = null;
                }
                String extraDiscountText = extraDiscountValue != null ? "-".concat(MoneyFormatter.format(extraDiscountValue.longValue())) : null;
                String payableText = MoneyFormatter.format(amounts.payable);
                amountText = new AmountText(totalText, discountText, extraDiscountText, payableText, false);
            } else {
                // Without a breakdown, total and payable show the same text, taken from the
                // product's amount label after StringUtils.replace, and there are no discount
                // lines.
                amountMapper.stringFormatter.getClass();
                String payableText;
                String totalText = payableText = StringUtils.replace(amountLabel.getValue(), ",00", "");
                amountText = new AmountText(totalText, null, null, payableText, false);
            }
            // The product is marked as processing only when its status is PROCESSING.
            boolean processing = productDetails.status == ProductPurchaseStatus.PROCESSING;
            boolean featureEnabledFlag = ((FeatureConfigProvider) featureConfigLazy.getValue()).get().enabled;
            ServiceInfo serviceInfo = ((ServiceInfoProvider) serviceInfoLazy.getValue()).get();
            newState = new ProductPurchaseContent(methodList, header, badge, amountText, processing, purchaseInfo, selectedMethod, featureEnabledFlag,
                    settingsEnabled, !reloaded, serviceInfo, consentStatus);
        } else {
            if (!(details instanceof SubscriptionDetails)) {
                Failures.noBranchMatched();
                return;
            }
            ((PaymentMethodListMapper) methodListMapperLazy.getValue()).getClass();
            PaymentMethodList methodList = PaymentMethodListMapper.map(methods, selectedMethod, settingsEnabled, consentRequired);
            LoyaltyHeader header = ((HeaderMapper) headerMapperLazy.getValue()).map(loyaltyInfo, headerMode);
            LoyaltyBadge badge = mapLoyaltyBadge(loyaltyInfo);
            boolean featureEnabledFlag = ((FeatureConfigProvider) featureConfigLazy.getValue()).get().enabled;
            // Subscription periods are mapped from the details; subscription content has no amount
            // text or processing flag.
            ArrayList periods = ((SubscriptionPeriodMapper) component.subscriptionPeriodMapper.getValue()).map(((SubscriptionDetails) details).periods);
            ServiceInfo serviceInfo = ((ServiceInfoProvider) serviceInfoLazy.getValue()).get();
            newState = new SubscriptionPurchaseContent(methodList, header, badge, purchaseInfo, selectedMethod, featureEnabledFlag, settingsEnabled, !reloaded,
                    periods, false, serviceInfo, consentStatus);
        }
        // The state must be set before reportPurchaseDetails, which reads it back from stateHolder
        // to report the shown sheet.
        this.stateHolder.setState(newState);
        AnalyticsService analyticsService = (AnalyticsService) component.analyticsService.getValue();
        int typeCode = PurchaseTypeCodes.of(purchaseInfo.productType);
        InvoiceId invoiceId = purchaseInfo.invoiceId;
        PurchaseId purchaseId = purchaseInfo.purchaseId;
        analyticsService.getClass();
        ParamsBuilder params = new ParamsBuilder();
        params.putAll(analyticsService.paramsProvider.getCommonParams());
        Equality.putIdentifiers(params, FragmentTransactions.toStringValue(typeCode), invoiceId);
        params.put("purchaseId", purchaseId.getValue());
        ParamsBuilder builtParams = params.build();
        // The sheet-loaded event uses the same parameter set as the PSP cards click event.
        analyticsService.tracker.track("PaySheetLoaded", builtParams);
        reportPurchaseDetails();
    }

    /**
     * Chooses which of three offer documents to open from the current state and the selected
     * method, then opens it through the navigator.
     */
    public final void openOffer() {
        NavigationService value = (NavigationService) this.payClient.navigationService.getValue();
        PurchaseScreenState k = (PurchaseScreenState) this.stateHolder.state;
        boolean isProduct = k instanceof ProductPurchaseContent;
        // PSP offer applies only when the purchase goes through payment provider 1
        boolean pspOffer = true;
        if (isProduct) {
            if (((ProductPurchaseContent) k).purchaseInfo.paymentProvider != 1) {
                pspOffer = false;
            }
        } else if (k instanceof SubscriptionPurchaseContent) {
            if (((SubscriptionPurchaseContent) k).purchaseInfo.paymentProvider != 1) {
                pspOffer = false;
            }
        } else {
            // Here pspOffer briefly acts as a match flag: it stays true for application content
            // and becomes true for loading, so those two pass the check and are then set to false;
            // any other state is rejected.
            if (!(k instanceof ApplicationPurchaseContent)) {
                pspOffer = k instanceof LoadingContent;
            }
            if (!pspOffer) {
                Failures.noBranchMatched();
                return;
            }
            pspOffer = false;
        }
        PaymentMethod method;
        // Loading has no selected method, so it falls to the default document.
        if (k instanceof ApplicationPurchaseContent) {
            method = ((ApplicationPurchaseContent) k).selectedMethod;
        } else if (isProduct) {
            method = ((ProductPurchaseContent) k).selectedMethod;
        } else if (k instanceof SubscriptionPurchaseContent) {
            method = ((SubscriptionPurchaseContent) k).selectedMethod;
        } else {
            if (!(k instanceof LoadingContent)) {
                Failures.noBranchMatched();
                return;
            }
            method = null;
        }
        // The order matters: the PSP offer applies first (product or subscription with provider
        // 1), then mobile commerce as the selected method, otherwise the card conditions document.
        String url = pspOffer ? "https://money.mail.ru/oferta/dmr_psp_apps"
                : Equality.equals(method, MobileCommerceMethod.INSTANCE) ? "https://money.mail.ru/img/oferta_mobile.pdf"
                : "https://money.mail.ru/img/cards_conditions.pdf";
        value.getClass();
        value.navigator.openDocument(url);
    }

    /**
     * Starts payment with the selected method of the current state. Application purchases are
     * dispatched here by method type; product and subscription purchases go to
     * PaymentLauncher.launchPayment. Any state without a selected method does nothing.
     */
    public final void retryPayment() {
        PaymentLauncher value = (PaymentLauncher) this.payClient.paymentLauncher.getValue();
        PurchaseScreenState k = (PurchaseScreenState) this.stateHolder.state;
        int noBonusPoints = 0;
        // The start marker, the error handler reference to handleApplicationPurchaseError and the
        // subscription consumer are created up front and shared by every branch.
        ProductCallback markPaymentStarted = new ProductCallback(this, 0);
        ErrorFunctionReference errorHandler = new ErrorFunctionReference(1, this, PurchaseCreationViewModel.class, "handleApplicationPurchaseError",
                "handleApplicationPurchaseError(Ljava/lang/Throwable;)V", 0, 0, 12);
        CompletionHandler subscriptionConsumer = new CompletionHandler(this, 3);
        value.getClass();
        k.getClass();
        if (k instanceof ApplicationPurchaseContent) {
            ApplicationPurchaseContent content = (ApplicationPurchaseContent) k;
            LoyaltyHeader header = content.header;
            // With a hidden loyalty header, application content falls through to the later checks,
            // matches none of them, and nothing happens.
            if (!(header instanceof HiddenLoyaltyHeader)) {
                PaymentMethod g = content.selectedMethod;
                if (g == null) {
                    return;
                }
                ApplicationPurchaseInfo info = content.purchaseInfo;
                PurchaseId purchaseId = info.purchaseId;
                AnalyticsService analyticsService = value.analyticsService;
                InvoiceId invoiceId = info.invoiceId;
                ShownLoyaltyHeader shownHeader;
                if (header instanceof ShownLoyaltyHeader) {
                    shownHeader = (ShownLoyaltyHeader) header;
                } else {
                    shownHeader = null;
                }
                // The pay click is tracked before dispatch, with code 3 and the shown header's
                // bonus points, or 0 when the header is not shown.
                analyticsService.trackPayClick(3, invoiceId, purchaseId, g, shownHeader != null ? shownHeader.data.bonusPoints : 0);
                if (g instanceof WalletMethod) {
                    // markPaymentStarted runs before the payment request is created. Only wallet and mobile
                    // commerce do this; the methods that open another app or screen skip it.
                    markPaymentStarted.invoke();
                    WalletPaymentRepository walletRepository = value.walletRepository;
                    ApplicationPurchaseInfo purchaseInfo = content.purchaseInfo;
                    // The created payment is observed on main; errors go through ErrorCallback to
                    // the application error handler and success goes to a LaunchCallback on the
                    // launcher.
                    SingleTransform singleSuccess = walletRepository.createPayment(purchaseInfo.purchaseId, purchaseInfo.invoiceId);
                    LazyValue lazyValue = PaySchedulers.holder;
                    PayScheduler mainScheduler = PaySchedulers.main();
                    mainScheduler.getClass();
                    SingleWrapper wrapper = new SingleWrapper(singleSuccess, mainScheduler, 0);
                    ErrorCallback errorCallback = new ErrorCallback(errorHandler, 1);
                    LaunchCallback successCallback = new LaunchCallback(value, 2);
                    CallbackObserver observer = new CallbackObserver(errorCallback, successCallback);
                    wrapper.subscribe(observer);
                    // The observer goes to the subscription consumer instead of being subscribed
                    // and dropped.
                    subscriptionConsumer.invoke(observer);
                    return;
                }
                // These methods hand off to the navigator with a link and/or the purchase id; they
                // do not mark the payment as started or create a payment here.
                if (g instanceof BankAppMethod) {
                    NavigationService navigationService = value.navigationService;
                    String link = ((BankAppMethod) g).link;
                    navigationService.getClass();
                    navigationService.navigator.openBankApp(link);
                    return;
                }
                if (g instanceof SberPayMethod) {
                    NavigationService navigationService = value.navigationService;
                    navigationService.getClass();
                    navigationService.navigator.openSberPay(purchaseId);
                    return;
                }
                if (g instanceof SberPayRbsMethod) {
                    NavigationService navigationService = value.navigationService;
                    String link = ((SberPayRbsMethod) g).link;
                    navigationService.getClass();
                    navigationService.navigator.openSberPayRbs(link, purchaseId);
                    return;
                }
                if (g instanceof SbpQrMethod) {
                    NavigationService navigationService = value.navigationService;
                    navigationService.getClass();
                    navigationService.navigator.openSbpQr(purchaseId);
                    return;
                }
                if (g instanceof MobileCommerceMethod) {
                    markPaymentStarted.invoke();
                    MobilePaymentRepository mobilePaymentRepository = value.mobilePaymentRepository;
                    ApplicationPurchaseInfo purchaseInfo = content.purchaseInfo;
                    SingleTransform singleSuccess = mobilePaymentRepository.createPayment(purchaseInfo.purchaseId, purchaseInfo.invoiceId);
                    LazyValue lazyValue = PaySchedulers.holder;
                    PayScheduler mainScheduler = PaySchedulers.main();
                    mainScheduler.getClass();
                    SingleWrapper wrapper = new SingleWrapper(singleSuccess, mainScheduler, 0);
                    ErrorCallback errorCallback = new ErrorCallback(errorHandler, 0);
                    LaunchCallback successCallback = new LaunchCallback(value, 1);
                    CallbackObserver observer = new CallbackObserver(errorCallback, successCallback);
                    wrapper.subscribe(observer);
                    subscriptionConsumer.invoke(observer);
                    return;
                }
                if (g instanceof PlatformPayMethod) {
                    NavigationService navigationService = value.navigationService;
                    navigationService.getClass();
                    navigationService.navigator.openPlatformPay(purchaseId);
                    return;
                }
                // PSP cards and external cards cannot be paid from application content: the error
                // is logged and passed to the application error handler.
                if (g instanceof PspCardsMethod || g instanceof ExternalCardMethod) {
                    RuStorePaymentException.RuStorePaymentCommonException e = new RuStorePaymentException.RuStorePaymentCommonException("Unsupported payment method: "
                            + g, null, 2, null);
                    PaymentLogger paymentLogger = value.paymentLogger;
                    paymentLogger.getClass();
                    TaggedLogger.logError(paymentLogger.delegate, e);
                    errorHandler.invoke(e);
                    return;
                }
                // Any other method type does nothing.
                return;
            }
        }
        // Product content pays only when its header is not hidden and a method is selected,
        // passing the bonus points or 0.
        if (k instanceof ProductPurchaseContent) {
            ProductPurchaseContent content = (ProductPurchaseContent) k;
            LoyaltyHeader header = content.header;
            if (!(header instanceof HiddenLoyaltyHeader)) {
                PaymentMethod paymentMethod = content.selectedMethod;
                if (paymentMethod != null) {
                    PurchaseInfo purchaseInfo = content.purchaseInfo;
                    PurchaseId purchaseId = purchaseInfo.purchaseId;
                    InvoiceId invoiceId = purchaseInfo.invoiceId;
                    ProductType productType = purchaseInfo.productType;
                    ShownLoyaltyHeader shownHeader;
                    if (header instanceof ShownLoyaltyHeader) {
                        shownHeader = (ShownLoyaltyHeader) header;
                    } else {
                        shownHeader = null;
                    }
                    value.launchPayment(purchaseId, invoiceId, productType, paymentMethod, shownHeader != null ? shownHeader.data.bonusPoints : noBonusPoints, markPaymentStarted,
                            subscriptionConsumer);
                    return;
                }
            }
        }
        ShownLoyaltyHeader shownHeader = null;
        // Subscription content is not gated by the header type; only a selected method is
        // required.
        if (k instanceof SubscriptionPurchaseContent) {
            SubscriptionPurchaseContent content = (SubscriptionPurchaseContent) k;
            PaymentMethod paymentMethod = content.selectedMethod;
            if (paymentMethod != null) {
                PurchaseInfo purchaseInfo = content.purchaseInfo;
                PurchaseId purchaseId = purchaseInfo.purchaseId;
                InvoiceId invoiceId = purchaseInfo.invoiceId;
                ProductType type = purchaseInfo.productType;
                LoyaltyHeader header = content.header;
                if (header instanceof ShownLoyaltyHeader) {
                    shownHeader = (ShownLoyaltyHeader) header;
                }
                // Same launcher call as for products, with the subscription's ids and product
                // type.
                value.launchPayment(purchaseId, invoiceId, type, paymentMethod, shownHeader != null ? shownHeader.data.bonusPoints : noBonusPoints, markPaymentStarted,
                        subscriptionConsumer);
            }
        }
    }

    /**
     * Reports the shown sheet for whichever content is current; loading reports nothing. The
     * program name and bonus points come only from a shown loyalty header, with null and 0
     * otherwise.
     */
    public final void reportPurchaseDetails() {
        PurchaseScreenState k = (PurchaseScreenState) this.stateHolder.state;
        boolean isApplication = k instanceof ApplicationPurchaseContent;
        int noBonusPoints = 0;
        ShownLoyaltyHeader shownHeader = null;
        if (isApplication) {
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            ApplicationPurchaseContent ya = (ApplicationPurchaseContent) k;
            LoyaltyHeader header = ya.header;
            boolean isShown = header instanceof ShownLoyaltyHeader;
            ShownLoyaltyHeader titleHeader;
            if (isShown) {
                titleHeader = (ShownLoyaltyHeader) header;
            } else {
                titleHeader = null;
            }
            // The header is cast twice, once for the program name and once for the points, and
            // both casts depend on the same isShown check.
            String programName = titleHeader != null ? titleHeader.data.programName : null;
            if (isShown) {
                shownHeader = (ShownLoyaltyHeader) header;
            }
            int bonusPoints = shownHeader != null ? shownHeader.data.bonusPoints : noBonusPoints;
            ApplicationPurchaseInfo f = ya.purchaseInfo;
            InvoiceId invoiceId = f.invoiceId;
            PurchaseId purchaseId = f.purchaseId;
            Iterable methods = ya.methods;
            // Only the payment methods are reported, taken in list order from the selectable
            // entries.
            ArrayList methodList = new ArrayList<>(CollectionUtils.sizeOrDefault(methods));
            for (SelectableMethod selectableMethod : (Iterable<SelectableMethod>) methods) {
                methodList.add(selectableMethod.method);
            }
            // Application purchases report the fixed code 3, where the other branches derive the
            // code from the product type.
            analyticsService.trackPaySheetShown(programName, 3, invoiceId, purchaseId, methodList, bonusPoints);
            return;
        }
        if (k instanceof ProductPurchaseContent) {
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            ProductPurchaseContent za = (ProductPurchaseContent) k;
            LoyaltyHeader header = za.header;
            boolean isShown = header instanceof ShownLoyaltyHeader;
            ShownLoyaltyHeader titleHeader;
            if (isShown) {
                titleHeader = (ShownLoyaltyHeader) header;
            } else {
                titleHeader = null;
            }
            String programName = titleHeader != null ? titleHeader.data.programName : null;
            if (isShown) {
                shownHeader = (ShownLoyaltyHeader) header;
            }
            int bonusPoints = shownHeader != null ? shownHeader.data.bonusPoints : noBonusPoints;
            int typeCode = PurchaseTypeCodes.of(za.purchaseInfo.productType);
            PurchaseInfo f = za.purchaseInfo;
            InvoiceId invoiceId = f.invoiceId;
            PurchaseId purchaseId = f.purchaseId;
            Iterable methods = za.methods;
            ArrayList methodList = new ArrayList<>(CollectionUtils.sizeOrDefault(methods));
            for (SelectableMethod selectableMethod : (Iterable<SelectableMethod>) methods) {
                methodList.add(selectableMethod.method);
            }
            // Product content reports the code derived from its product type together with its own
            // ids and methods.
            analyticsService.trackPaySheetShown(programName, typeCode, invoiceId, purchaseId, methodList, bonusPoints);
            return;
        }
        if (k instanceof SubscriptionPurchaseContent) {
            AnalyticsService analyticsService = (AnalyticsService) this.payClient.analyticsService.getValue();
            SubscriptionPurchaseContent bb = (SubscriptionPurchaseContent) k;
            LoyaltyHeader header = bb.header;
            boolean isShown = header instanceof ShownLoyaltyHeader;
            ShownLoyaltyHeader titleHeader;
            if (isShown) {
                titleHeader = (ShownLoyaltyHeader) header;
            } else {
                titleHeader = null;
            }
            String programName = titleHeader != null ? titleHeader.data.programName : null;
            if (isShown) {
                shownHeader = (ShownLoyaltyHeader) header;
            }
            int bonusPoints = shownHeader != null ? shownHeader.data.bonusPoints : noBonusPoints;
            int typeCode = PurchaseTypeCodes.of(bb.purchaseInfo.productType);
            PurchaseInfo d = bb.purchaseInfo;
            InvoiceId invoiceId = d.invoiceId;
            PurchaseId purchaseId = d.purchaseId;
            Iterable methods = bb.methods;
            ArrayList methodList = new ArrayList<>(CollectionUtils.sizeOrDefault(methods));
            for (SelectableMethod selectableMethod : (Iterable<SelectableMethod>) methods) {
                methodList.add(selectableMethod.method);
            }
            // Subscription content is reported the same way as product content.
            analyticsService.trackPaySheetShown(programName, typeCode, invoiceId, purchaseId, methodList, bonusPoints);
        }
    }

}
