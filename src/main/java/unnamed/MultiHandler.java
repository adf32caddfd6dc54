/*
 * Routes several unrelated callbacks through one object, where the int type picks a branch and
 * value holds the target that branch casts to. execute runs SQLite transactions over an event
 * store. One branch clears dropped-event rows and stamps the upload time; the other reads
 * transport contexts and hands each to a scheduler once the transaction has ended. upload posts a
 * gzip-compressed JSON log request over HttpURLConnection and turns the outcome into an
 * HttpResponse holding a status, an optional redirect URL and a wait time. handleRequest wires
 * payment-client requests to reply objects, and sendAlternativeBillingChoice forwards a purchase
 * over a platform channel. onMethodCall maps named method-channel calls onto activity actions,
 * most of them backed by private SharedPreferences files.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import biz.lanbelix.monya.BankNotificationListener;
import biz.lanbelix.monya.DictationService;
import biz.lanbelix.monya.MainActivity;
import biz.lanbelix.monya.MonyaWidget;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

/**
 * One object serves several callback roles. type selects the branch in execute, release and
 * handleRequest, and value must be of the type that branch casts it to.
 */
public final class MultiHandler implements InstanceFactory, TransactionBlock, MethodHandler, MessageHandler, ReplyHandler {
	/**
	 * Only 9, 11 and 14 are matched by name in the switches shown. Every other value takes the
	 * default branch of whichever switch is reached.
	 */
	public final int type;
	/**
	 * The required runtime type depends on the method called and on type, for example an
	 * EventStoreTask for execute with type 11 and a MainActivity for onMethodCall. A mismatch
	 * fails with ClassCastException at the cast.
	 */
	public final Object value;

	public MultiHandler(Object obj, int type) {
		this.type = type;
		value = obj;
	}

	/**
	 * Ignores its argument and returns value cast to ProvidedInstance.
	 */
	@Override
	public Object unwrap(ComponentLookup businessObject) {
		return (ProvidedInstance) this.value;
	}

	@Override
	public Object execute() {
		switch (type) {
			// Both statements run inside one transaction, so the delete and the timestamp update
			// commit together or not at all.
			case 11: {
				DatabaseHelper helper = (DatabaseHelper) ((EventStoreTask) this.value).store;
				SQLiteDatabase database = helper.getDatabase();
				database.beginTransaction();
				try {
					database.compileStatement(
							"DELETE FROM log_event_dropped").execute();
					database.compileStatement(
							"UPDATE global_log_event_state SET " + "last_metrics_upload_ms".toString() + "=" + helper.clock.getTime()).execute();
					// Success is marked before endTransaction so the changes commit. If either
					// statement throws, finally ends the transaction without success and SQLite
					// rolls it back.
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return null;
			}
			default: {
				// Here value must be a DatabaseTransactionRunner whose store is a DatabaseHelper
				// and whose scheduler is a LogRequestBuilder.
				DatabaseTransactionRunner runner = (DatabaseTransactionRunner) this.value;
				SQLiteDatabase sQLiteDatabase = ((DatabaseHelper) runner.store).getDatabase();
				sQLiteDatabase.beginTransaction();
				ArrayList arrayList;
				try {
					// The join keeps only contexts that still have at least one event row.
					// distinct collapses the repeats a context would produce once per event.
					String string = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
					Cursor cursor = sQLiteDatabase.rawQuery(string, new String[0]);
					try {
						arrayList = new ArrayList<>();
						while (cursor.moveToNext()) {
							LogRequestBuilder builder = PersistedEvent.builder();
							builder.setBackendName(cursor.getString(1));
							// The stored integer priority is turned back into a priority value
							// through PriorityMapper.fromValue and kept in builder.extra.
							builder.extra = PriorityMapper.fromValue(cursor.getInt(2));
							String extras = cursor.getString(3);
							// The extras column holds Base64 text and is decoded back to bytes. A
							// NULL column gives a null payload rather than an empty array.
							builder.payload = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
							arrayList.add(builder.build());
						}
					} finally {
						// The cursor is closed even if building an event throws, and always before
						// the transaction ends.
						cursor.close();
					}
					sQLiteDatabase.setTransactionSuccessful();
				} finally {
					sQLiteDatabase.endTransaction();
				}
				// Scheduling runs only after endTransaction, outside the read transaction.
				// arrayList is always assigned by this point, because any exception above leaves
				// the method first. Each event is scheduled with attempt value 1 and false.
				for (Object obj : arrayList) {
					PersistedEvent persistedEvent = (PersistedEvent) obj;
					((LogRequestBuilder) runner.scheduler).schedule(persistedEvent, 1, false);
				}
				return null;
			}
		}
	}

	@Override
	public void handleReply(Object reply) {
		// value is itself a MultiHandler whose own value is the KeyEventCallback to notify.
		MultiHandler callbackHolder = (MultiHandler) value;
		boolean handled = false;
		// A null reply, a missing key or a non-boolean "handled" field all leave handled false, so
		// the event is reported as unhandled. JSON errors are logged, not thrown.
		if (reply != null) {
			try {
				handled = ((JSONObject) reply).getBoolean("handled");
			} catch (JSONException e) {
				Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
			}
		}
		((KeyEventCallback) callbackHolder.value).onKeyEventHandled(handled);
	}

	/**
	 * Here value must be a TransportConfig. The builder supplies the url, an optional key string
	 * in extra and the LogRequest in payload. Non-200 outcomes come back as a status only, with
	 * wait time 0.
	 */
	public HttpResponse upload(LogRequestBuilder logRequestBuilder) throws IOException {
		try {
			TransportConfig transportConfig = (TransportConfig) this.value;
			URL url = (URL) logRequestBuilder.url;
			String tag = Logging.getTag("CctTransportBackend");
			if (Log.isLoggable(tag, Log.INFO)) {
				Log.i(tag, String.format("Making request to: %s", url));
			}
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			// The connect timeout is fixed at 30000 ms, while the read timeout comes from the
			// config.
			httpURLConnection.setConnectTimeout( 30000);
			httpURLConnection.setReadTimeout(transportConfig.readTimeout);
			httpURLConnection.setDoOutput(true);
			// Redirects are not followed here. 301, 302 and 307 are returned to the caller with
			// the Location URL so the caller can decide on a retry.
			httpURLConnection.setInstanceFollowRedirects(false);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new  Object[]{"3.1.8"}));
			httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
			httpURLConnection.setRequestProperty("Content-Type", "application/json");
			httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
			String str = (String) logRequestBuilder.extra;
			// The key header is added only when a key string is present.
			if (str != null) {
				httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
			}
			// Only failures while sending the request body are mapped to 500/400 responses
			try (OutputStream outputStream = httpURLConnection.getOutputStream();
					GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
				// The encoder streams JSON through the BufferedWriter straight into the gzip
				// stream. finish and flush must run before try-with-resources closes the gzip
				// stream, which writes the gzip trailer.
				EncoderConfigHolder encoderConfigHolder = transportConfig.encoderHolder;
				LogRequest logRequest = (LogRequest) logRequestBuilder.payload;
				BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
				EncodingSettings encodingSettings = (EncodingSettings) encoderConfigHolder.settings;
				JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, encodingSettings.objectEncoders,
						encodingSettings.valueEncoders, encodingSettings.fallbackEncoder, encodingSettings.ignoreNullValues);
				jsonEncoder.encode(logRequest);
				jsonEncoder.finish();
				jsonEncoder.writer.flush();
			} catch (ConnectException | UnknownHostException e) {
				Logging.error("CctTransportBackend", "Couldn't open connection, returning with " + HttpURLConnection.HTTP_INTERNAL_ERROR, e);
				return new HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0);
			} catch (RequestEncodingException | IOException e2) {
				Logging.error("CctTransportBackend", "Couldn't encode request, returning with " + HttpURLConnection.HTTP_BAD_REQUEST, e2);
				return new HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0);
			}
			int responseCode = httpURLConnection.getResponseCode();
			if (Log.isLoggable(tag, Log.INFO)) {
				Log.i(tag, String.format("Status Code: %d", responseCode));
			}
			Logging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
			Logging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
			// Worked cases: a 302 with a Location header gives HttpResponse(302, that URL, 0), and
			// a 404 gives HttpResponse(404, null, 0). Only a 200 reaches the body parsing below. A
			// redirect without a Location header makes new URL throw MalformedURLException.
			if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
				return new HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
			} else if (responseCode != 200) {
				return new HttpResponse(responseCode, null, 0);
			}
			// The body is unzipped only when the response's Content-Encoding is gzip.
			// nextRequestWaitMillis from the parsed JSON becomes the third HttpResponse field.
			try (InputStream inputStream = httpURLConnection.getInputStream();
					InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
							? new GZIPInputStream(inputStream) : inputStream) {
				long waitMillis = JsonReader.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
				return new HttpResponse(responseCode, null, waitMillis);
			}
		} catch (Throwable w) {
			throw rethrow(w);
		}
	}

	/**
	 * Type 14 releases a ResourceHolder; every other type releases a ResourceSession.
	 */
	public void release() {
		switch (type) {
			case 14:
				((ResourceHolder) this.value).release();
				return;
			default:
				((ResourceSession) this.value).release();
				return;
		}
	}

	/**
	 * Here value must be an InAppPurchaseApi. One PurchaseRequest is built from the message's JSON
	 * and product list and sent over a fixed channel; the result is not awaited.
	 */
	public void sendAlternativeBillingChoice(PurchaseMessage purchaseMessage) {
		InAppPurchaseApi api = (InAppPurchaseApi) value;
		JSONObject originalJson = (JSONObject) purchaseMessage.originalJson;
		// optString yields "" for a missing key, and that empty id is turned into null. The
		// transaction token is not converted and stays "" when absent.
		String originalTransactionId = originalJson.optString("originalExternalTransactionId");
		if (originalTransactionId.isEmpty()) {
			originalTransactionId = null;
		}
		String transactionToken = originalJson.optString("externalTransactionToken");
		ArrayList products = (ArrayList) purchaseMessage.products;
		List productData = new ArrayList<>(CollectionUtils.sizeOrDefault(products));
		for (Object obj : products) {
			ProductMessage productMessage = (ProductMessage) obj;
			String id = productMessage.id;
			String offerToken = productMessage.offerToken;
			String type = productMessage.type;
			// "inapp" maps to INAPP and "subs" to SUBS. Any other string falls back to INAPP.
			PlatformProductType productType = type.equals("inapp") ? PlatformProductType.INAPP : (type != null && type.equals("subs")) ? PlatformProductType.SUBS : PlatformProductType.INAPP;
			productData.add(new ProductData(id, offerToken, productType));
		}
		PurchaseRequest purchaseRequest = new PurchaseRequest(originalTransactionId, productData, transactionToken);
		ChannelCallback channelCallback = new ChannelCallback(0);
		// The reply is routed through ResultCallback to a ChannelCallback in mode 0.
		ResultCallback replyCallback = new ResultCallback(channelCallback, 1);
		String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling";
		MessageSender messenger = api.messenger;
		PigeonCodec codec = (PigeonCodec) InAppPurchaseApi.codec.getValue();
		// The payload is a one-element list holding the request. The channel name is also given to
		// ChannelReply so the reply can be tied to this channel.
		new DatabaseTransactionRunner(messenger, channelName, codec, null).send(CollectionFactory.listOf(purchaseRequest), new ChannelReply(replyCallback, channelName, 2));
	}

	@Override
	public void handleRequest(Object message, Engine messageReply) throws RuStorePaymentException.RuStorePayClientNotCreated {
		switch (type) {
			case 9: {
				PaymentActionHandler paymentActionHandler2 = (PaymentActionHandler) this.value;
				// The message must be a List whose first element is the list of product id
				// strings. Each id is wrapped in a ProductId below.
				Object first = ((List) message).get(0);
				Iterable productIds = (List) first;
				PigeonReply reply = new PigeonReply(messageReply, 13);
				((PaymentPluginImpl) paymentActionHandler2).getClass();
				PurchaseComponent component = PurchaseComponent.instance;
				if (component == null) {
					throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
							null, 2, null);
				}
				// The interactor is taken from the component graph through lazy getValue holders.
				ProductsInteractor interactor = (ProductsInteractor) ((ComponentProvider) component.components.getValue()).productsInteractor.getValue();
				ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(productIds));
				for (String s : (Iterable<String>) productIds) {
					list.add(new ProductId(s));
				}
				// This walks the delegate chain from repository down to the API service that
				// performs the request.
				ProductsRepository repository = interactor.repository;
				ProductsRemoteSource remoteSource = repository.delegate;
				ProductsRequestExecutor requestExecutor = remoteSource.delegate;
				ProductsNetworkClient networkClient = requestExecutor.delegate;
				PaymentApiService apiService = networkClient.delegate;
				ProductsRequest productsRequest = new ProductsRequest(apiService, list);
				RequestFlow requestFlow = new RequestFlow(productsRequest);
				PayScheduler scheduler = PaySchedulers.background();
				// The request runs on the background scheduler. Its result passes through
				// ProductMapper modes 0 and 1, and then through ErrorMapper stages bound to the
				// network client and request executor, before becoming a task.
				MappedFlow mapped = FlowOperators.map(SchedulerUtils.runOn(scheduler, requestFlow, scheduler), new ProductMapper(apiService, 0));
				ProductMapper productMapper = new ProductMapper(apiService, 1);
				PendingTask task = Logging.toTask(FlowOperators.map(FlowOperators.map(new MappedFlow(mapped, productMapper, 1),
						new ErrorMapper(networkClient, 13)), new ErrorMapper(requestExecutor, 3)));
				// The task's outcome is delivered to the reply wrapped around messageReply.
				TaskCallbacks.subscribe(reply, new ChannelCallback(4), task);
				return;
			}
			default: {
				// Default branch: reports the user's authorization status and takes no arguments
				// from the message.
				AuthorizationStatusHandler statusHandler = (AuthorizationStatusHandler) this.value;
				PigeonReply reply = new PigeonReply(messageReply, 23);
				((PaymentPluginImpl) statusHandler).getClass();
				PurchaseComponent component = PurchaseComponent.instance;
				if (component == null) {
					throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
							null, 2, null);
				}
				AuthorizationInteractor interactor = ((AuthorizationUseCase) ((ComponentProvider) component.components.getValue()).authorizationUseCase.getValue()).repository.interactor;
				SessionSource sessionSource = interactor.sessionSource;
				// The session fetched from the source is mapped to a model through the
				// interactor's mapToModel, then through StatusMapper.
				MappedFlow mapped = FlowOperators.map(sessionSource.execute(new SessionRequest(sessionSource, 0)),
						new MethodReference(1, interactor.statusMapper, AuthorizationStatusMapper.class, "mapToModel",
								"mapToModel(Lru/rustore/sdk/pay/internal/network/session/Session;)Lru/rustore/sdk/pay/model/UserAuthorizationStatus;",
								0, 0, 14));
				StatusMapper statusMapper = StatusMapper.INSTANCE;
				PendingTask task = Logging.toTask(new MappedFlow(mapped, statusMapper, 4));
				// Two subscriptions are made, one with a success forwarder and one with an error
				// forwarder, so either outcome reaches the same reply.
				task.subscribe(new ReplyForwarder(reply), null);
				task.subscribe(null, new ReplyForwarder(reply));
				return;
			}
		}
	}

	@Override
	public void onMethodCall(Engine messageReply, RestorationResult result) throws JSONException {
		MainActivity activity = (MainActivity) this.value;
		Object arguments = messageReply.arguments;
		// i is shared across cases. It is the found flag in notifGranted, the loop index in
		// widgetUpdate and remindersSchedule, and the icons default when there is no map.
		int i = 0;
		// Mode 0 is Context.MODE_PRIVATE, which every preferences file opened here uses.
		SharedPreferences notificationPrefs = activity.getSharedPreferences("monya_notifications", 0);
		String method = (String) messageReply.method;
		String emptyJson = "{}";
		String emptyText = "";
		Set packageFilter = null;
		switch (method) {
			case "dictationCommand": {
				String command;
				if (arguments != null) {
					command = arguments.toString();
				} else {
					command = null;
				}
				// "pause" and "resume" select their actions. Any other value, null included, sends
				// the cancel action.
				String action = Equality.equals(command, "pause") ? "biz.lanbelix.monya.DICTATION_PAUSE"
						: Equality.equals(command, "resume") ? "biz.lanbelix.monya.DICTATION_RESUME"
						: "biz.lanbelix.monya.DICTATION_CANCEL";
				activity.startService(new Intent(activity, DictationService.class).setAction(action));
				result.success(null);
				return;
			}
			case "dictationClear": {
				MonyaUtils.resetDictation(activity);
				result.success(null);
				return;
			}
			case "dictationStart": {
				// Dictation state is reset before starting. From API 26 a service started from
				// here must be started as a foreground service.
				MonyaUtils.resetDictation(activity);
				Intent intent = new Intent(activity, DictationService.class).setAction("biz.lanbelix.monya.DICTATION_START");
				if (Build.VERSION.SDK_INT >= 26) {
					ContextCompatUtils.startForegroundService(activity, intent);
				} else {
					activity.startService(intent);
				}
				result.success(null);
				return;
			}
			case "dictationState": {
				SharedPreferences dictationPrefs = activity.getSharedPreferences("monya_dictation", 0);
				JSONObject state = new JSONObject().put("running", dictationPrefs.getBoolean("running", false))
						.put("paused", dictationPrefs.getBoolean("paused", false));
				String error = dictationPrefs.getString("error", "");
				// The reply is JSON text with running, paused, error and phrases. The stored
				// phrases are decoded with MonyaUtils.decode before being parsed as an array.
				String json = state.put("error", error != null ? error : emptyText)
						.put("phrases", new JSONArray(MonyaUtils.decode(dictationPrefs.getString("phrases", null))))
						.toString();
				result.success(json);
				return;
			}
			case "notifForgetCandidate": {
				String stored;
				// Candidates are kept as one JSON object. The argument's text is the key to
				// remove, and removing a missing key changes nothing.
				JSONObject candidates = new JSONObject((stored = notificationPrefs.getString("candidates", "{}"))
						!= null ? stored : emptyJson);
				candidates.remove(arguments.toString());
				notificationPrefs.edit().putString("candidates", candidates.toString()).apply();
				result.success(null);
				return;
			}
			case "minimize": {
				activity.moveTaskToBack(true);
				result.success(null);
				return;
			}
			case "installedApps": {
				Map map;
				if (arguments instanceof Map) {
					map = (Map) arguments;
				} else {
					map = null;
				}
				Object packages;
				// A "packages" list becomes a set of strings used as a filter. Without it the
				// filter stays null.
				if (map != null) {
					packages = map.get("packages");
				} else {
					packages = null;
				}
				Iterable iterable;
				if (packages instanceof List) {
					iterable = (List) packages;
				} else {
					iterable = null;
				}
				if (iterable != null) {
					ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
					for (Object item : iterable) {
						list.add(String.valueOf(item));
					}
					packageFilter = SetUtils.toSet(list);
				}
				// Icons are requested only when the map's "icons" equals Boolean.TRUE. Without a
				// map this takes i, which is still 0.
				int withIcons = map != null ? Equality.equals(map.get("icons"), Boolean.TRUE) ? 1 : 0 : i;
				// The task runs on a new thread and receives result, so the reply is sent from
				// there.
				new Thread(new InstalledAppsTask(activity, packageFilter, withIcons != 0, result)).start();
				return;
			}
			case "setSecureScreen":
				// The flag is saved first, then applySecureScreen applies it to the activity at
				// once.
				activity.getSharedPreferences("monya_security", 0).edit()
						.putBoolean("secure_screen", Equality.equals(arguments, Boolean.TRUE)).apply();
				activity.applySecureScreen();
				result.success(null);
				return;
			case "notifOpenSettings":
				activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				result.success(null);
				return;
			case "notifSetEnabled":
				notificationPrefs.edit().putBoolean("enabled", Equality.equals(arguments, Boolean.TRUE)).apply();
				result.success(null);
				return;
			case "authAvailable": {
				// Reports whether the device has a secure keyguard, the same check authenticate
				// uses.
				Object systemService = activity.getSystemService("keyguard");
				result.success(((KeyguardManager) systemService).isDeviceSecure());
				return;
			}
			case "notifSetAllowed": {
				Iterable iterable;
				// A non-list argument stores an empty set, which clears the allowed list.
				if (arguments instanceof List) {
					iterable = (List) arguments;
				} else {
					iterable = null;
				}
				Set allowed;
				if (iterable != null) {
					ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
					for (Object item : iterable) {
						list.add(String.valueOf(item));
					}
					allowed = SetUtils.toSet(list);
				} else {
					allowed = EmptySetHolder.EMPTY;
				}
				notificationPrefs.edit().putStringSet("allowed", allowed).apply();
				result.success(null);
				return;
			}
			case "takeDictationDone":
				// Returns the pending flag and then clears it, so each dictation-done event is
				// reported once. takeVoiceLaunch works the same way.
				result.success(activity.dictationDonePending);
				activity.dictationDonePending = false;
				return;
			case "securityInfo":
				new Thread(new BackgroundTask(activity, result, 8)).start();
				return;
			case "notifGranted": {
				// The setting is a colon-separated list of flattened component names. Access
				// counts as granted when any entry unflattens to this app's
				// BankNotificationListener.
				String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
				if (listeners != null) {
					ComponentName name = new ComponentName(activity, BankNotificationListener.class);
					List list = StringUtils.split(listeners, new String[]{":"});
					if (!list.isEmpty()) {
						Iterator iterator = list.iterator();
						// The loop returns false once the entries are exhausted. A match ends the
						// loop and sets i to 1, so true is reported. A null setting or empty list
						// also reports false.
						do {
							if (!iterator.hasNext()) {
								result.success(i != 0);
								return;
							}
						} while (!Equality.equals(ComponentName.unflattenFromString((String) iterator.next()), name));
						i = 1;
					}
				}
				result.success(i != 0);
				return;
			}
			case "notifCandidates":
				result.success(notificationPrefs.getString("candidates", "{}"));
				return;
			case "widgetUpdate": {
				Map map;
				if (arguments instanceof Map) {
					map = (Map) arguments;
				} else {
					map = null;
				}
				// A non-map argument becomes an empty map: nothing is written, but the widgets are
				// still refreshed.
				Map values = map == null ? EmptyMapHolder.EMPTY : map;
				SharedPreferences.Editor editor = activity.getSharedPreferences("monya_widget", 0).edit();
				for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
					Object key = entry.getKey();
					Object entryValue = entry.getValue();
					String keyText = String.valueOf(key);
					String valueText;
					// A null value is stored as "" so every key gets a string.
					if (entryValue == null || (valueText = entryValue.toString()) == null) {
						valueText = "";
					}
					editor.putString(keyText, valueText);
				}
				editor.apply();
				AppWidgetManager instance = AppWidgetManager.getInstance(activity);
				int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(activity, MonyaWidget.class));
				int length = appWidgetIds.length;
				// Every placed widget of the MonyaWidget class is refreshed after the preference
				// edits are applied.
				for (; i < length; i++) {
					int widgetId = appWidgetIds[i];
					WidgetUpdater.update(activity, instance, widgetId);
				}
				result.success(null);
				return;
			}
			case "remindersSchedule": {
				String json;
				if (arguments == null || (json = arguments.toString()) == null) {
					// A null argument is treated as an empty list.
					json = "[]";
				}
				SharedPreferences reminderPrefs = activity.getSharedPreferences("monya_reminders", 0);
				// Alarms from the previous schedule are cancelled by index before the list is
				// replaced. Example: a stored count of 3 cancels indices 0, 1 and 2; a new
				// two-item list then stores count 2.
				int count = reminderPrefs.getInt("count", 0);
				Object systemService = activity.getSystemService("alarm");
				AlarmManager manager = (AlarmManager) systemService;
				for (; i < count; i++) {
					manager.cancel(MonyaUtils.reminderIntent(activity, i, "", ""));
				}
				JSONArray array;
				try {
					array = new JSONArray(json);
				} catch (Exception e) {
					array = new JSONArray();
				}
				reminderPrefs.edit().putString("list", array.toString()).putInt("count", array.length())
						.apply();
				MonyaUtils.scheduleReminders(activity, array);
				result.success(null);
				return;
			}
			case "uiStrings": {
				Map map;
				if (arguments instanceof Map) {
					map = (Map) arguments;
				} else {
					map = null;
				}
				// A non-map argument stores nothing but still answers success.
				if (map != null) {
					SharedPreferences.Editor editor = activity.getSharedPreferences("monya_ui", 0).edit();
					for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
						Object key = entry.getKey();
						Object entryValue = entry.getValue();
						String keyText = String.valueOf(key);
						String valueText;
						if (entryValue == null || (valueText = entryValue.toString()) == null) {
							valueText = "";
						}
						editor.putString(keyText, valueText);
					}
					editor.apply();
				}
				result.success(null);
				return;
			}
			case "takeVoiceLaunch":
				result.success(activity.voiceLaunchPending);
				activity.voiceLaunchPending = false;
				return;
			case "authenticate": {
				Object systemService = activity.getSystemService("keyguard");
				// Without a secure keyguard, the call succeeds at once and no prompt is shown.
				if (!((KeyguardManager) systemService).isDeviceSecure()) {
					result.success(Boolean.TRUE);
					return;
				}
				// A still pending authentication request is answered as failed
				RestorationResult previous = activity.pendingAuthResult;
				// The activity keeps only one pending result, so a newer call replaces the earlier
				// one.
				if (previous != null) {
					previous.success(Boolean.FALSE);
				}
				activity.pendingAuthResult = result;
				String title;
				// The title is the argument's text, or else the stored auth_title, or else a
				// built-in default when neither is set.
				if (arguments == null || (title = arguments.toString()) == null) {
					title = activity.getSharedPreferences("monya_ui", 0).getString("auth_title", null);
					if (title == null || title.length() == 0) {
						title = "\u0412\u0445\u043e\u0434 \u0432 \u041c\u043e\u043d\u044e";
					}
				}
				// The outcome is not sent to result here; it goes through this callback bound to
				// the activity.
				ResultCallback callback = new ResultCallback(activity, 0);
				int sdkInt = Build.VERSION.SDK_INT;
				// API 29 and up use BiometricPrompt with device credential allowed, which API 28's
				// prompt lacks. Older versions use the keyguard confirmation screen.
				if (sdkInt >= 29) {
					BiometricCompat.prepare();
					BiometricPrompt.Builder builder = BiometricCompat.newBuilder(activity).setTitle(title);
					if (sdkInt >= 30) {
						BiometricCompat30.allowDeviceCredential(builder);
					} else {
						BiometricCompat29.allowDeviceCredential(builder);
					}
					BiometricPrompt prompt = builder.build();
					prompt.authenticate(new CancellationSignal(), activity.getMainExecutor(), new AuthCallback(callback));
					return;
				}
				Object keyguardService = activity.getSystemService("keyguard");
				Intent intent = ((KeyguardManager) keyguardService).createConfirmDeviceCredentialIntent(title, null);
				// A null confirmation intent is treated as success.
				if (intent == null) {
					callback.onResult(Boolean.TRUE);
					return;
				}
				// The credential screen's outcome returns to the activity under request code
				// REQ_AUTH.
				activity.startActivityForResult(intent, MainActivity.REQ_AUTH);
				return;
			}
			case "notifDrop": {
				Integer integer;
				// The argument is how many entries to drop from the head of the queue; a
				// non-integer means 0. Example: with 5 queued and argument 2, entries 2 to 4 are
				// kept, so 3 remain. An argument at or above the length empties the queue.
				if (arguments instanceof Integer) {
					integer = (Integer) arguments;
				} else {
					integer = null;
				}
				int intValue;
				if (integer != null) {
					intValue = integer;
				} else {
					intValue = 0;
				}
				SharedPreferences queuePrefs = activity.getSharedPreferences("monya_notifications", 0);
				JSONArray queue = new JSONArray(MonyaUtils.decode(queuePrefs.getString("queue", null)));
				JSONArray remaining = new JSONArray();
				int length = queue.length();
				for (; intValue < length; intValue++) {
					remaining.put(queue.get(intValue));
				}
				SharedPreferences.Editor editor = queuePrefs.edit();
				String json = remaining.toString();
				// The remaining queue is encoded with MonyaUtils.encode, the counterpart of the
				// decode used to read it.
				editor.putString("queue", MonyaUtils.encode(json)).apply();
				result.success(null);
				return;
			}
			case "notifPeek": {
				// Returns the decoded queue text as stored, without parsing it.
				result.success(MonyaUtils.decode(activity.getSharedPreferences("monya_notifications", 0).getString("queue", null)));
				return;
			}
			default:
				break;
		}
		// Reached only for method names not matched above.
		result.notImplemented();
	}

	/**
	 * The unchecked cast to T is erased, and T is inferred as RuntimeException at the call site,
	 * so checked throwables escape without a throws clause. The RuntimeException return type lets
	 * callers write throw rethrow(w) so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
