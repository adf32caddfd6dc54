/*
 * Many small callbacks of the payment flow share one class. The int stateIndex, fixed at
 * construction, picks which branch of invokeState runs, and receiver and payload hold the two
 * captured values that branch casts to its own types. The branches bind to a store service, save
 * an installation record to SharedPreferences, wire WebViews for payment pages, react to screen
 * states, build reactive Single chains for tokens and purchases, log analytics, open a bank app by
 * deep link, and send an HTTPS request. Some branches create new instances of this class with
 * indices 7, 13 or 14, so a chain runs later steps through the same dispatch. Any Throwable raised
 * inside is passed back to the caller unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import biz.lanbelix.monya.R;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

/**
 * Built with arity 1, so invokeState receives exactly one argument. What input, receiver and
 * payload hold depends on stateIndex. If an index is paired with objects of the wrong types, the
 * cast in that branch fails with ClassCastException, and the outer catch passes that exception on
 * unchanged.
 */
public final class PaymentFlowContinuation extends ArityLambda implements Continuation {
   /**
    * Picks the branch and cannot change after construction. Values 0 to 17 have their own cases.
    * Any other value, negative ones included, falls to the default branch, which sends an HTTPS
    * request.
    */
   public final int stateIndex;
   /**
    * First captured object, usually the owner the branch acts on, such as a screen, view model,
    * repository or HTTP client. It is the Context in cases 0 and 1.
    */
   public final Object receiver;
   /**
    * Second captured value, such as a URL string, a token, a request or a version code. In cases
    * 4, 8, 11, 12 and 16 it is the saved-instance Bundle, which may be null, and those branches
    * check for that.
    */
   public final Object payload;

   /**
    * Always selects case 1. The checker becomes payload and the context becomes receiver, which is
    * the reverse of the argument order in the general constructor.
    */
   public PaymentFlowContinuation(ServiceChecker checker, Context context) {
      super(1);
      this.stateIndex = 1;
      this.payload = checker;
      this.receiver = context;
   }

   /**
    * Runs the branch chosen by stateIndex on the single input. Checked exceptions such as
    * IOException from the HTTP branch or JSONException from case 2 are not declared, yet the
    * caller still receives them unchanged. Most UI and callback branches return
    * SuspendedValue.INSTANCE as a done marker. Other branches return a chain, a result object or a
    * Response, and a few return null when a check fails.
    */
   @Override
   public final Object invokeState(Object input) {
      try {
         switch (this.stateIndex) {
            case 0: {
               // Case 0 unbinds the ServiceConnection stored in the PatternHolder from the
               // receiver Context. The holder's connection must already be set, as case 3 does,
               // before this branch runs.
               BundleFactory.unbindService((Context) this.receiver, (ServiceConnection) ((PatternHolder) this.payload).connection);
               return SuspendedValue.INSTANCE;
            }
            case 1: {
               // Case 1 starts the service check for the app's own package. Any Throwable thrown
               // during setup is given to the callback's onError instead of propagating, so the
               // caller always gets the done marker.
               ConnectionCallback callback = (ConnectionCallback) input;
               try {
                  ServiceChecker checker = (ServiceChecker) this.payload;
                  Context context = (Context) this.receiver;
                  String packageName = context.getPackageName();
                  // Two adapters wrap the same callback: mode 0 is passed as the success path and
                  // mode 1 as the failure path.
                  CallbackAdapter success = new CallbackAdapter(callback, 0);
                  CallbackAdapter failure = new CallbackAdapter(callback, 1);
                  ServiceChecker.start(checker, context, packageName, success, failure);
               } catch (Throwable error) {
                  callback.onError(error);
               }
               return SuspendedValue.INSTANCE;
            }
            case 2: {
               // Case 2 decides whether the candidate installation record is written. The version
               // code of the running app comes from the payload, and the previously saved record
               // is read from the holder's store.
               InstallationRecord candidate = (InstallationRecord) input;
               long current = ((VersionCode) this.payload).code;
               InstallationHolder holder = (InstallationHolder) this.receiver;
               InstallationRecord storedRecord = holder.store.read();
               // True only when nothing has been saved yet and the candidate belongs to the
               // running version. For example, with nothing stored, a candidate code of 42 and a
               // current code of 42, it is true; with a current code of 43, it is false.
               boolean firstInstall = storedRecord == null && candidate != null && current == candidate.versionCode.code;
               // True when the saved code is strictly lower than the candidate's and the candidate
               // matches the running version. For example, saved 41, candidate 42, current 42
               // writes; saved 42, candidate 42 does not, so the same record is not rewritten. A
               // null candidate never writes.
               boolean upgrade = storedRecord != null && candidate != null && storedRecord.versionCode.code < candidate.versionCode.code && current == candidate.versionCode.code;
               if ((firstInstall || upgrade) && candidate != null) {
                  String installationId = candidate.installationId;
                  VersionCode versionCode = candidate.versionCode;
                  long installationDate = candidate.installationDate;
                  InstallationStore store = holder.store;
                  // The record is stored as a JSON string with three keys, installationId,
                  // versionCode and installationDate. The code that reads it back must use the
                  // same names.
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("installationId", installationId);
                  jsonObject.put("versionCode", versionCode.code);
                  jsonObject.put("installationDate", installationDate);
                  String encoded = jsonObject.toString();
                  PreferencesHolder prefsHolder = store.prefs;
                  SharedPreferences.Editor editor = prefsHolder.preferences.edit();
                  editor.putString("INSTALL_IDENTIFIER_VALUE_KEY", encoded);
                  // apply() updates the in-memory preferences at once and writes to disk in the
                  // background. It does not report a failed write.
                  editor.apply();
               }
               return SuspendedValue.INSTANCE;
            }
            case 3: {
               ConnectionCallback callback = (ConnectionCallback) input;
               ImagePickerPlugin plugin = (ImagePickerPlugin) this.receiver;
               Context context = plugin.context;
               // Case 3 fails early with AppNotInstalledException unless at least one of the two
               // store packages is installed; either one is enough to continue.
               if (!BundleFactory.isPackageInstalled(context, "ru.vk.store.qa") && !BundleFactory.isPackageInstalled(context, "ru.vk.store")) {
                  callback.onError(new AppNotInstalledException());
                  return SuspendedValue.INSTANCE;
               }
               Intent serviceIntent = new Intent("ru.vk.store.provider.user.RemoteUserProfileProvider");
               // Finds services that handle the provider action, with no extra flags.
               // selectService chooses one component, and null means no usable service was found.
               List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
               ComponentName component = ConnectionUtils.selectService(services);
               if (component == null) {
                  callback.onError(new ServiceUnavailableException());
                  return SuspendedValue.INSTANCE;
               }
               // Binding needs an explicit component because bindService rejects implicit service
               // intents on Android 5.0 and later.
               serviceIntent.setComponent(component);
               PatternHolder holder = new PatternHolder();
               // The connection is built from the payload string and two more adapters on the same
               // callback, modes 2 and 3.
               holder.connection = new ServiceBinder((String) this.payload, new CallbackAdapter(callback, 2), new CallbackAdapter(callback, 3));
               // Holds the step, DeferredAction mode 6, that runs once the connection is up. If
               // the callback is not yet connected, it is stored in pending to be started later;
               // otherwise it starts at once. Either way this happens before bindService is
               // called.
               DeferredAction connected = new DeferredAction(plugin, holder, 6);
               if (!callback.connected.get()) {
                  callback.pending.set(connected);
               } else {
                  connected.start();
               }
               // A false result means the system would not bind, and
               // only the callback is told.
               boolean bound = context.bindService(serviceIntent, (ServiceConnection) holder.connection, Context.BIND_AUTO_CREATE);
               if (!bound) {
                  callback.onError(new ServiceUnavailableException());
               }
               return SuspendedValue.INSTANCE;
            }
            case 4: {
               // Case 4 sets up the fragment's payment WebView for the URL carried by the input
               // and then restores any saved WebView state from the payload Bundle.
               UrlHolder urlHolder = (UrlHolder) input;
               PaymentWebFragment fragment = (PaymentWebFragment) this.receiver;
               Url url = urlHolder.url;
               Bundle state = (Bundle) this.payload;
               LazyValue holder = fragment.viewModel;
               WebView webView = fragment.webView;
               if (webView != null) {
                  // Uses the theme attribute's color resource when the theme defines it, and the
                  // light surface color otherwise. getColor then turns the resource id into the
                  // color int used as the background.
                  int color = ThemeUtils.resolveColorRes(fragment.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                  webView.setBackgroundColor(fragment.requireContext().getColor(color));
                  // getValue on the lazy holder resolves the session object here. The two
                  // references bind its setSession and handleWebError methods for the JavaScript
                  // bridge to call.
                  BoundFunctionRef setSessionRef = new BoundFunctionRef(1, (PaymentSession) holder.getValue(), PaymentSession.class, "setSession", "setSession(Ljava/lang/String;)V", 0, 0, 7);
                  BoundFunctionRef handleErrorRef = new BoundFunctionRef(1, (PaymentSession) holder.getValue(), PaymentSession.class, "handleWebError", "handleWebError(Ljava/lang/String;)V", 0, 0, 8);
                  JsBridge bridge = new JsBridge(setSessionRef, handleErrorRef);
                  // The bridge is reachable from page scripts as window.Android. On API 17 and
                  // later, only bridge methods annotated @JavascriptInterface can be called.
                  webView.addJavascriptInterface(bridge, "Android");
                  PaymentWebViewClient client = new PaymentWebViewClient(fragment, url, 0);
                  webView.setWebViewClient(client);
                  WebSettings settings = webView.getSettings();
                  // JavaScript must be enabled both for the page's own scripts and for the bridge
                  // added above.
                  settings.setJavaScriptEnabled(true);
                  WebTouchListener touchListener = new WebTouchListener(0);
                  webView.setOnTouchListener(touchListener);
                  String urlString = url.getValue();
                  webView.loadUrl(urlString);
               }
               // The Bundle is null on first creation. Saved WebView state is looked up under
               // webViewState, which must match the key used when the state was saved, and is
               // restored after the new load has been issued.
               if (state != null) {
                  Bundle webState = state.getBundle("webViewState");
                  if (webState != null) {
                     WebView restoredView = fragment.webView;
                     if (restoredView != null) {
                        restoredView.restoreState(webState);
                     }
                  }
               }
               return SuspendedValue.INSTANCE;
            }
            case 5: {
               // Case 5 posts the captured event to the holder's events and ignores the input.
               PaymentStateHolder holder = (PaymentStateHolder) this.receiver;
               PaymentEvent event = (PaymentEvent) this.payload;
               holder.events.post(event);
               return SuspendedValue.INSTANCE;
            }
            case 6: {
               // Case 6 sends the request from the input to the captured URL through the sender's
               // own sender and returns whatever that call returns.
               NoBodyRequest request = (NoBodyRequest) input;
               PaymentRequestSender sender = (PaymentRequestSender) this.receiver;
               String url = (String) this.payload;
               return sender.sender.send(url, request);
            }
            case 7: {
               // Case 7 builds a TokenRequest in mode 2 from the repository, the input response
               // and the captured token string, and returns it wrapped in a SingleWrapper.
               TokenResponse response = (TokenResponse) input;
               PaymentRepository repository = (PaymentRepository) this.receiver;
               String tokenValue = (String) this.payload;
               TokenRequest request = new TokenRequest(repository, response, tokenValue, 2);
               return new SingleWrapper(request);
            }
            case 8: {
               PaymentWebScreen screen = (PaymentWebScreen) this.receiver;
               // Case 8 switches between the loading view and the web container according to the
               // web state in the input.
               WebState state = (WebState) input;
               // Only these two states change visibility; any other WebState leaves both views as
               // they are.
               if (state instanceof SuccessWebState) {
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(View.GONE);
                  }
                  View webContainer = screen.webContainer;
                  if (webContainer != null) {
                     webContainer.setVisibility(View.VISIBLE);
                  }
                  // On success the WebView is wired as in case 4, but with a post-message bridge,
                  // and the page URL comes from the fragment arguments instead of the input.
                  Bundle savedState = (Bundle) this.payload;
                  LazyValue holder = screen.viewModel;
                  WebView webView = screen.webContainer;
                  if (webView != null) {
                     int color = ThemeUtils.resolveColorRes(screen.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                     webView.setBackgroundColor(screen.requireContext().getColor(color));
                     BoundFunctionRef handlePostMessageRef = new BoundFunctionRef(1, (PostMessageHandler) holder.getValue(), PostMessageHandler.class, "handlePostMessage", "handlePostMessage(Ljava/lang/String;)V", 0, 0, 10);
                     PostMessageBridge bridge = new PostMessageBridge(handlePostMessageRef);
                     webView.addJavascriptInterface(bridge, "Android");
                     PaymentWebViewClient client = new PaymentWebViewClient(webView, screen, 1);
                     webView.setWebViewClient(client);
                     WebSettings settings = webView.getSettings();
                     settings.setJavaScriptEnabled(true);
                     WebTouchListener touchListener = new WebTouchListener(1);
                     webView.setOnTouchListener(touchListener);
                     // requireArguments throws IllegalStateException when the fragment has no
                     // arguments. If the paymentUrl key is missing, the handler logs an error and
                     // no page is loaded.
                     String paymentUrl = screen.requireArguments().getString("paymentUrl");
                     if (paymentUrl != null) {
                        webView.loadUrl(paymentUrl);
                     } else {
                        PostMessageHandler postMessageHandler = (PostMessageHandler) holder.getValue();
                        postMessageHandler.logError("Url for payment with mobile phone is null");
                     }
                  }
                  if (savedState != null) {
                     Bundle webState = savedState.getBundle("webViewState");
                     if (webState != null) {
                        WebView restoredView = screen.webContainer;
                        if (restoredView != null) {
                           restoredView.restoreState(webState);
                        }
                     }
                  }
               } else if (state.equals(ErrorWebState.INSTANCE)) {
                  // An error shows the loading view again and hides the web container. The WebView
                  // is not reconfigured in this case.
                  View webContainer = screen.webContainer;
                  if (webContainer != null) {
                     webContainer.setVisibility(View.GONE);
                  }
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(View.VISIBLE);
                  }
               }
               return SuspendedValue.INSTANCE;
            }
            case 9: {
               // Case 9 builds a chain that resolves the cached token for params.id, requests the
               // session token through case 7, and maps the result together with the original
               // params and response.
               RequestParams params = (RequestParams) input;
               PaymentFlowHolder flow = (PaymentFlowHolder) this.receiver;
               Response response = (Response) this.payload;
               PaymentRepository repository = flow.repository;
               String id = params.id;
               String token = params.token;
               TokenHolder tokenHolder = repository.tokenHolder;
               // A blank id logs a warning and returns null instead of a chain, so no request is
               // made.
               if (StringUtils.isBlank(id)) {
                  Logging.warn("Check failed.");
                  return null;
               }
               SingleChain sourceChain;
               // The lock on tokenHolder is held only while the source chain is built. Nothing is
               // fetched while the lock is held.
               synchronized (tokenHolder) {
                  // DeferredAction mode 13 computes the cached value for this id. Case 14 then
                  // handles a null result by fetching a new token from the cache source.
                  SingleWrapper compute = new SingleWrapper(new DeferredAction(tokenHolder, id, 13));
                  PaymentFlowContinuation handler = new PaymentFlowContinuation(tokenHolder, id, 14);
                  sourceChain = new SingleChain(compute, handler, 1);
               }
               // The token is then requested through case 7, and the result is
               // combined with the original params and response by ResultMapper.
               PaymentFlowContinuation chain = new PaymentFlowContinuation(repository, token, 7);
               return SingleOps.zip(new SingleChain(sourceChain, chain, 1), new ResultMapper(params, response, flow));
            }
            case 10: {
               // Case 10 builds the purchase chain. The request is created on the io scheduler and
               // sent through requestFactory.createRequest, its result is mapped by MapperFunction
               // mode 6, and then two SingleRecover steps built from the purchase state follow.
               PurchaseState state = ((PurchaseHolder) this.receiver).purchaseState;
               PurchaseRequestData data = (PurchaseRequestData) this.payload;
               PurchaseContext context = state.context;
               PurchaseId pid = data.purchaseId;
               List productIds = data.items;
               int count = data.count;
               ClientConfig config = context.config;
               PurchaseRequest pingRequest = new PurchaseRequest(pid, config, productIds, count);
               SingleWrapper pingSource = new SingleWrapper(pingRequest);
               PayScheduler ioScheduler = PaySchedulers.io();
               // subscribeOn moves the creation of the request off the calling thread and onto the
               // io scheduler.
               SubscribeOnSingle pingStart = FragmentTransactions.subscribeOn(ioScheduler, pingSource, ioScheduler);
               BoundFunctionRef transportRef = new BoundFunctionRef(1, config.requestFactory, RequestFactory.class, "createRequest", "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;", 0, 0, 20);
               SingleChain pingChain = new SingleChain(pingStart, transportRef, 1);
               MapperFunction purchaseMapper = new MapperFunction(context, 6);
               SingleChain parsed = SingleOps.zip(pingChain, purchaseMapper);
               SingleRecover recoverStart = new SingleRecover(state, 0);
               SingleChain recovered = SingleOps.zip(parsed, recoverStart);
               // The final recovery step, mode 1, is attached with SingleChain mode 0, while the
               // earlier step, mode 0, goes through zip.
               SingleRecover fallbackRecover = new SingleRecover(state, 1);
               return new SingleChain(recovered, fallbackRecover, 0);
            }
            case 11: {
               ProceedWebScreen screen = (ProceedWebScreen) this.receiver;
               // Case 11 mirrors case 8 for ProceedState. OPENED shows and wires the WebView,
               // CLOSED brings the loading view back, and any other state changes nothing.
               ProceedState state = (ProceedState) input;
               if (state.equals(ProceedState.OPENED)) {
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(View.GONE);
                  }
                  View webContainer = screen.webContainer;
                  if (webContainer != null) {
                     webContainer.setVisibility(View.VISIBLE);
                  }
                  Bundle savedState = (Bundle) this.payload;
                  WebView webView = screen.webContainer;
                  if (webView != null) {
                     int color = ThemeUtils.resolveColorRes(screen.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                     webView.setBackgroundColor(screen.requireContext().getColor(color));
                     PaymentActionHandler postMessageAdapter = new PaymentActionHandler(1, (ProceedViewModel) screen.viewModel.getValue(), ProceedViewModel.class, "proceedPostMessage", "proceedPostMessage(Ljava/lang/String;)V", 0, 0, 6);
                     PostMessageBridge bridge = new PostMessageBridge(postMessageAdapter);
                     webView.addJavascriptInterface(bridge, "Android");
                     PaymentWebViewClient client = new PaymentWebViewClient(webView, screen, 2);
                     webView.setWebViewClient(client);
                     WebSettings settings = webView.getSettings();
                     settings.setJavaScriptEnabled(true);
                     WebTouchListener touchListener = new WebTouchListener(2);
                     webView.setOnTouchListener(touchListener);
                     String paymentUrl = screen.requireArguments().getString("paymentUrl");
                     // When paymentUrl is missing, an error is logged and null is returned. By
                     // then the loading view is already hidden and the container shown, but the
                     // saved state has not been restored.
                     if (paymentUrl == null) {
                        Logging.error("Required value was null.");
                        return null;
                     }
                     webView.loadUrl(paymentUrl);
                  }
                  if (savedState != null) {
                     Bundle webState = savedState.getBundle("webViewState");
                     if (webState != null) {
                        WebView restoredView = screen.webContainer;
                        if (restoredView != null) {
                           restoredView.restoreState(webState);
                        }
                     }
                  }
               } else if (state.equals(ProceedState.CLOSED)) {
                  View webContainer = screen.webContainer;
                  if (webContainer != null) {
                     webContainer.setVisibility(View.GONE);
                  }
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(View.VISIBLE);
                  }
               }
               return SuspendedValue.INSTANCE;
            }
            case 12: {
               // The placeholder drawable is passed to the image loader for the product image.
               Integer placeholderIcon = R.drawable.sdk_pay_ic_product_image_placeholder;
               Bundle savedState = (Bundle) this.payload;
               PurchaseDetailsScreen screen = (PurchaseDetailsScreen) this.receiver;
               PurchaseDetailsState state = (PurchaseDetailsState) input;
               // Case 12 renders purchase details. LoadingState only shows the loader and leaves
               // every other view unchanged.
               if (state instanceof LoadingState) {
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(View.VISIBLE);
                  }
                  return SuspendedValue.INSTANCE;
               }
               if (state instanceof ReadyState) {
                  ReadyState readyState = (ReadyState) state;
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     // The loader stays visible until contentReady is true, even while the details
                     // below are filled in.
                     loadingView.setVisibility(!readyState.contentReady ? View.VISIBLE : View.GONE);
                  }
                  Product product = readyState.details.product;
                  Seller seller = readyState.seller;
                  ImageView preparedImage = screen.imageView;
                  if (preparedImage != null) {
                     float radiusValue = screen.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius);
                     ImageLoader.load(preparedImage, product.getIcon().getValue(), placeholderIcon, radiusValue);
                  }
                  TextView titleView = screen.titleView;
                  if (titleView != null) {
                     titleView.setText(product.getTitle().getValue());
                  }
                  TextView subtitleView = screen.subtitleView;
                  if (subtitleView != null) {
                     String subtitle;
                     // The subtitle depends on the product subtype. Any other subtype logs an
                     // error and returns null, so the status, seller and web views are left as
                     // they were.
                     if (product instanceof ProductPurchase) {
                        subtitle = screen.getString(R.string.sdk_pay_product_purchase_subtitle);
                     } else {
                        if (!(product instanceof SubscriptionPurchase)) {
                           Logging.unexpected();
                           return null;
                        }
                        subtitle = screen.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                     }
                     subtitleView.setText(subtitle);
                  }
                  TextView statusView = screen.statusView;
                  if (statusView != null) {
                     String statusText = screen.getString(R.string.sdk_pay_waiting_payment_result_text);
                     statusView.setText(statusText);
                  }
                  // A null seller hides the avatar container. With a seller but no avatar URL, the
                  // container is still shown and only the image load is skipped.
                  if (seller != null) {
                     TextView nameView = screen.nameView;
                     if (nameView != null) {
                        nameView.setText(seller.name);
                     }
                     Url avatarLink = seller.avatarUrl;
                     if (avatarLink != null) {
                        ImageView avatarView = screen.avatarView;
                        if (avatarView != null) {
                           ImageLoader.loadAvatar(avatarView, avatarLink.getValue(), R.drawable.sdk_pay_no_user_avatar, 4);
                        }
                     }
                     View avatarContainer = screen.avatarContainer;
                     if (avatarContainer != null) {
                        avatarContainer.setVisibility(View.VISIBLE);
                     }
                  } else {
                     View avatarContainer = screen.avatarContainer;
                     if (avatarContainer != null) {
                        avatarContainer.setVisibility(View.GONE);
                     }
                  }
                  // With a payment URL, the value is kept in pendingUrl, the stub is hidden, the
                  // WebView is wired, saved state is restored, and the view is made visible before
                  // loading. Without one, the stub is shown and the WebView is hidden.
                  Url paymentUrl = readyState.paymentUrl;
                  if (paymentUrl != null) {
                     screen.pendingUrl = paymentUrl.getValue();
                     View stubView = screen.stubView;
                     if (stubView != null) {
                        stubView.setVisibility(View.GONE);
                     }
                     WebView webView = screen.webView;
                     if (webView != null) {
                        PaymentActionHandler postMessageAdapter = new PaymentActionHandler(1, (PurchaseWebViewModel) screen.viewModel.getValue(), PurchaseWebViewModel.class, "proceedPostMessage", "proceedPostMessage(Ljava/lang/String;)V", 0, 0, 18);
                        PostMessageBridge bridge = new PostMessageBridge(postMessageAdapter);
                        webView.addJavascriptInterface(bridge, "Android");
                        PaymentWebViewClient client = new PaymentWebViewClient(webView, screen, 3);
                        webView.setWebViewClient(client);
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        WebTouchListener touchListener = new WebTouchListener(3);
                        webView.setOnTouchListener(touchListener);
                     }
                     if (savedState != null) {
                        Bundle webState = savedState.getBundle("webViewState");
                        if (webState != null) {
                           WebView restoredView = screen.webView;
                           if (restoredView != null) {
                              restoredView.restoreState(webState);
                           }
                        }
                     }
                     View shownView = screen.webView;
                     if (shownView != null) {
                        shownView.setVisibility(View.VISIBLE);
                     }
                     WebView loadingWebView = screen.webView;
                     if (loadingWebView != null) {
                        String url = paymentUrl.getValue();
                        loadingWebView.loadUrl(url);
                     }
                  } else {
                     View stubView = screen.stubView;
                     if (stubView != null) {
                        stubView.setVisibility(View.VISIBLE);
                     }
                     View webView = screen.webView;
                     if (webView != null) {
                        webView.setVisibility(View.GONE);
                     }
                  }
               } else if (state instanceof ErrorState) {
                  // An error shows the loader only. Titles, images and web views keep whatever the
                  // previous state left in them.
                  View loadingView = screen.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(View.VISIBLE);
                  }
               }
               return SuspendedValue.INSTANCE;
            }
            case 13: {
               // Case 13 combines the loaded purchase with the captured params. inProgress is true
               // when the current purchase status is a Processing or Polling status, and the
               // status is read twice, once for each check.
               PurchaseInfo purchaseInfo = (PurchaseInfo) input;
               PurchaseComponent component = ((PurchaseCreationViewModel) this.receiver).payClient;
               boolean inProgress = (PurchaseStatus) ((StatusHolder) component.statusHolder.getValue()).viewModel.statusFlow.current.get() instanceof ProcessingStatus
                     || (PurchaseStatus) ((StatusHolder) component.statusHolder.getValue()).viewModel.statusFlow.current.get() instanceof PollingStatus;
               return new PurchaseResult(purchaseInfo, (PurchaseParams) this.payload, inProgress);
            }
            case 14: {
               // Case 14 handles a null token by fetching from the cache source, mapping it with
               // TokenMapper mode 14 and then with MapperFunction mode 1 over the captured id. A
               // non-null token is wrapped in a callable, mode 6, instead.
               TokenResponse initial = (TokenResponse) input;
               ReactiveSingle result;
               if (initial == null) {
                  TokenCache cache = ((TokenHolder) this.receiver).cache;
                  SingleChain sourceChain;
                  // The cache lock is held only while the fetch is started and the chain is built.
                  synchronized (cache) {
                     sourceChain = SingleOps.zip(cache.source.fetch(), new TokenMapper(cache, 14));
                  }
                  result = SingleOps.zip(sourceChain, new MapperFunction((String) this.payload, 1));
               } else {
                  TokenRequestCallable callable = new TokenRequestCallable(initial, 6);
                  result = new SingleWrapper(callable);
               }
               return result;
            }
            case 15: {
               // Case 15 logs the paySheet.purchaseProduct analytics event, registers the purchase
               // key with the status tracker, and then loads the purchase and maps it through case
               // 13.
               PurchaseParams params = (PurchaseParams) input;
               PurchaseCreationViewModel viewModel = (PurchaseCreationViewModel) this.receiver;
               PaymentMethod paymentMethod = ((PaymentSheetState) this.payload).paymentMethod;
               // The payment type is turned into an int code here and back into a string value for
               // the analytics parameters.
               int paymentType = PurchaseTypeCodes.of(params.paymentType);
               InvoiceId invoiceId = params.invoiceId;
               PurchaseId purchaseId = params.purchaseId;
               PurchaseComponent component = viewModel.payClient;
               AnalyticsService analyticsHolder = (AnalyticsService) component.analyticsService.getValue();
               ParamsBuilder analyticsEvent = new ParamsBuilder();
               analyticsEvent.putAll(analyticsHolder.paramsProvider.getCommonParams());
               String purchaseType;
               // Codes for purchase_type: card is "3", SBP is "4" and wallet is "2". Any other
               // method logs an error and returns null before the event is tracked or the purchase
               // is registered.
               if (paymentMethod instanceof CardMethod) {
                  purchaseType = "3";
               } else if (paymentMethod instanceof SbpMethod) {
                  purchaseType = "4";
               } else {
                  if (!(paymentMethod instanceof WalletMethod)) {
                     Logging.unexpected();
                     return null;
                  }
                  purchaseType = "2";
               }
               analyticsEvent.put("purchase_type", purchaseType);
               String paymentTypeValue = FragmentTransactions.toStringValue(paymentType);
               Equality.putIdentifiers(analyticsEvent, paymentTypeValue, invoiceId);
               String purchaseValue = purchaseId.getValue();
               analyticsEvent.put("purchaseId", purchaseValue);
               ParamsBuilder finalEvent = analyticsEvent.build();
               analyticsHolder.tracker.track("paySheet.purchaseProduct", finalEvent);
               // The key pairs the purchase id with the invoice id and is tracked before loading
               // starts.
               PurchaseKey key = new PurchaseKey(purchaseId, invoiceId);
               PurchaseStatusHolder statusHolder = (PurchaseStatusHolder) component.purchaseStatusHolder.getValue();
               PurchaseTracker tracker = statusHolder.tracker;
               tracker.store.track(key);
               PurchaseLoader loader = (PurchaseLoader) component.purchaseLoader.getValue();
               PaymentFlowContinuation zipFunction = new PaymentFlowContinuation(viewModel, params, 13);
               return SingleOps.zip(loader.load(purchaseId), zipFunction);
            }
            case 16: {
               UrlHolder urlHolder = (UrlHolder) input;
               ResultWebScreen screen = (ResultWebScreen) this.receiver;
               Url url = urlHolder.url;
               Bundle savedState = (Bundle) this.payload;
               LazyValue holder = screen.viewModel;
               WebView webView = screen.webView;
               if (webView != null) {
                  int color = ThemeUtils.resolveColorRes(screen.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                  webView.setBackgroundColor(screen.requireContext().getColor(color));
                  ActionReference handleSuccessRef = new ActionReference(0, (PaymentResultHandler) holder.getValue(), PaymentResultHandler.class, "handleSuccessPassing", "handleSuccessPassing()V", 0, 0, 1);
                  ActionReference closeRef = new ActionReference(0, (PaymentResultHandler) holder.getValue(), PaymentResultHandler.class, "close", "close()V", 0, 0, 2);
                  PaymentActionHandler errorAdapter = new PaymentActionHandler(1, (PaymentResultHandler) holder.getValue(), PaymentResultHandler.class, "handleWebError", "handleWebError(Ljava/lang/String;)V", 0, 0, 28);
                  MultiJsBridge bridge = new MultiJsBridge(handleSuccessRef, closeRef, errorAdapter);
                  webView.addJavascriptInterface(bridge, "Android");
                  PaymentWebViewClient client = new PaymentWebViewClient(screen, url, 4);
                  webView.setWebViewClient(client);
                  WebSettings settings = webView.getSettings();
                  settings.setJavaScriptEnabled(true);
                  WebTouchListener touchListener = new WebTouchListener(4);
                  webView.setOnTouchListener(touchListener);
                  String urlString = url.getValue();
                  webView.loadUrl(urlString);
               }
               if (savedState != null) {
                  Bundle webState = savedState.getBundle("webViewState");
                  if (webState != null) {
                     WebView restoredView = screen.webView;
                     if (restoredView != null) {
                        restoredView.restoreState(webState);
                     }
                  }
               }
               return SuspendedValue.INSTANCE;
            }
            case 17: {
               // Case 17 handles a bank chosen for SBP payment. It logs analytics, runs the
               // launcher or fails the screen, emits a PurchaseEvent, and then tries to open the
               // deep link in the bank app.
               SbpSelection selection = (SbpSelection) input;
               Url deepLink = selection.deepLink;
               SbpPaymentScreen screen = (SbpPaymentScreen) this.receiver;
               AnalyticsService analytics = screen.analytics;
               SbpPayload payload = (SbpPayload) this.payload;
               PackageName packageName = payload.packageName;
               int paymentTypeCode = SbpPaymentScreen.paymentCode(screen);
               InvoiceId invoiceId = selection.invoiceId;
               PurchaseId purchaseId = selection.purchaseId;
               ParamsBuilder analyticsEvent = new ParamsBuilder();
               analyticsEvent.putAll(analytics.paramsProvider.getCommonParams());
               analyticsEvent.put("selectedBankName", packageName.getValue());
               // The payment-code parameter is added only for a non-zero code; a code of 0 leaves
               // it out of the event.
               if (paymentTypeCode != 0) {
                  analyticsEvent.put("rustore_payment", FragmentTransactions.toStringValue(paymentTypeCode));
               }
               analyticsEvent.put("invoiceId", invoiceId.getValue());
               analyticsEvent.put("purchaseId", purchaseId.getValue());
               ParamsBuilder totalEvent = analyticsEvent.build();
               analytics.tracker.track("PaySheetPaymentSBP.selected", totalEvent);
               // Without an active sheet state the screen fails with an invalid-purchase
               // exception. The branch still continues: the event is emitted and the deep link is
               // tried anyway.
               PaymentSheetState sheetState = screen.sharedState.holder.store.sheet;
               if (sheetState != null) {
                  screen.launcher.run(selection.packageName);
               } else {
                  screen.fail(new RuStorePaymentException.RuStorePayInvalidActivePurchase(null, null, 3, null));
               }
               screen.events.emit(new PurchaseEvent(purchaseId));
               SbpNavigation navigation = screen.navigation;
               BankInfo bankInfo = payload.bankInfo;
               String purchaseName = payload.purchase.name;
               String scheme = bankInfo.scheme;
               PaymentNavigator navigator = navigation.navigator;
               String link = deepLink.getValue();
               Uri uri = Uri.parse(link).buildUpon().scheme(bankInfo.scheme).build();
               Intent launchIntent = new Intent(Intent.ACTION_VIEW);
               // FLAG_ACTIVITY_NEW_TASK is needed when the starting context is not an
               // Activity.
               launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               launchIntent.setData(uri);
               // MATCH_DEFAULT_ONLY matches what startActivity will resolve; an
               // empty list means no bank app can open the link and the screen fails without
               // trying.
               List appsToLaunch = navigator.context.getPackageManager().queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
               if (!appsToLaunch.isEmpty()) {
                  try {
                     PaymentNavigator nav = navigation.navigator;
                     // The purchase is shown or awaited before the activity starts. If
                     // startActivity then throws ActivityNotFoundException, the screen fails with
                     // SbpError even though this navigation has already happened.
                     nav.showPurchaseOrWait(purchaseId);
                     String linkValue = deepLink.getValue();
                     // Rebuilds the same URI and intent that were used for the query above.
                     Uri parsed = Uri.parse(linkValue).buildUpon().scheme(scheme).build();
                     Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                     linkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     linkIntent.setData(parsed);
                     nav.context.startActivity(linkIntent);
                  } catch (ActivityNotFoundException error) {
                     screen.fail(new SbpError(purchaseName, scheme));
                  }
               } else {
                  screen.fail(new SbpError(purchaseName, scheme));
               }
               return SuspendedValue.INSTANCE;
            }
            default: {
               // The default branch sends one HTTPS request. The input is the base URL and the
               // request path is appended by plain string concatenation, with no separator added.
               String baseUrl = (String) input;
               ApiHttpClient httpClient = (ApiHttpClient) this.receiver;
               ApiRequest request = (ApiRequest) this.payload;
               URL url = new URL(baseUrl + request.path());
               URLConnection urlConnection = url.openConnection();
               // For a URL that is not https, openConnection returns a plain HttpURLConnection.
               // The cast then throws ClassCastException, which reaches the caller unchanged.
               HttpsURLConnection connection = (HttpsURLConnection) urlConnection;
               // Connect and read each time out after 30000 ms, which is 30 seconds.
               connection.setConnectTimeout(30000);
               connection.setReadTimeout(30000);
               // Each connection gets its own hostname verifier, built from this URL in mode 0,
               // together with the client's SSL socket factory.
               connection.setHostnameVerifier(new UrlHostnameVerifier(url, 0));
               SSLSocketFactory socketFactory = httpClient.sslSocketFactory;
               ResponseParser parser = httpClient.responseParser;
               connection.setSSLSocketFactory(socketFactory);
               connection.setRequestMethod(request.method());
               connection.setRequestProperty("content-type", "application/json");
               SdkInfo sdkInfo = httpClient.sdkInfoProvider.get();
               connection.setRequestProperty("Sdk-Version", "11.1.0");
               connection.setRequestProperty("Sdk-Type", sdkInfo.type);
               connection.setRequestProperty("Device-Id", httpClient.deviceIdProvider.get());
               Long appVersion = (Long) httpClient.appInfo.versionCode.getValue();
               // The App-Version header is sent only when a version code is known; null leaves it
               // out.
               if (appVersion != null) {
                  connection.setRequestProperty("App-Version", String.valueOf(appVersion.longValue()));
               }
               Map<String, String> headers = request.headers();
               // The request's own headers are applied last. setRequestProperty replaces an
               // earlier value, so a header with the same name, such as content-type, overrides
               // the default set above.
               for (Map.Entry<String, String> entry : headers.entrySet()) {
                  connection.setRequestProperty(entry.getKey(), entry.getValue());
               }
               String body;
               // The body comes from one of two request types. NoBodyRequest has none, and any
               // other ApiRequest subtype throws UnmatchedBranchException before the connection is
               // opened.
               if (request instanceof RequestWithBody) {
                  body = ((RequestWithBody) request).body;
               } else if (request instanceof RequestWithPayload) {
                  body = ((RequestWithPayload) request).body;
               } else {
                  if (!(request instanceof NoBodyRequest)) {
                     throw new UnmatchedBranchException();
                  }
                  body = null;
               }
               if (body == null) {
                  connection.setDoOutput(false);
               } else {
                  connection.setDoOutput(true);
                  OutputStream outputStream;
                  try {
                     // getOutputStream opens the connection. If it fails, the connection is
                     // released before the error is rethrown.
                     outputStream = connection.getOutputStream();
                  } catch (Throwable error) {
                     connection.disconnect();
                     throw error;
                  }
                  try {
                     // The body is encoded as UTF-8 and written in one call, then flushed.
                     byte[] bytes = body.getBytes(DefaultCharsets.UTF_8);
                     outputStream.write(bytes);
                     outputStream.flush();
                  } catch (Throwable error) {
                     // On a write failure the stream is closed with the original error kept as the
                     // primary one, the connection is released, and that error is rethrown.
                     IoUtils.closeAfterError(outputStream, error);
                     connection.disconnect();
                     throw error;
                  }
                  // On success the stream is closed before the response is read.
                  outputStream.close();
               }
               // A failure while reading the response also disconnects before rethrowing.
               Response response;
               try {
                  // The response is parsed with the client's parser. The connection is
                  // disconnected whether parsing succeeds or fails.
                  response = ConnectionUtils.readResponse(connection, parser);
               } catch (Throwable error) {
                  connection.disconnect();
                  throw error;
               }
               connection.disconnect();
               return response;
            }
         }
      } catch (Throwable error) {
         // rethrowUnchecked always throws, so this throw statement is never reached. It exists
         // only so the compiler treats the branch as ending here.
         throw PaymentFlowContinuation.<RuntimeException>rethrowUnchecked(error);
      }
   }

   /**
    * General constructor with arguments in the order receiver, payload, stateIndex, and arity 1
    * like the other constructor.
    */
   public PaymentFlowContinuation(Object receiver, Object payload, int stateIndex) {
      super(1);
      this.stateIndex = stateIndex;
      this.receiver = receiver;
      this.payload = payload;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, and the cast is removed at run time.
      // The original Throwable, checked or not, is therefore thrown as it is and not wrapped.
      throw (T) thrown;
   }
}
