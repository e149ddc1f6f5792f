/*
 * Connects the Play Billing client to the app's pay callback. initActivity builds the pay-id table
 * from remote config and registers each entry with the available pay channels, then connectBilling
 * creates the BillingClient and ensureConnected starts one connection at a time. handlePurchases
 * matches each delivered purchase back to its DDOPayData through findPayData and the stored pay
 * id. It then checks the order id against the local order store and the order-id format, reports
 * to the tracker adapters, hands the result to the callback, and finally consumes or acknowledges
 * the purchase. Failures go through handlePurchaseError, which logs via reportPayFailure before
 * clearing productId and serviceOrder, the fields that hold the payment in progress.
 */
package pay.google;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson2.a0_2;
import com.alibaba.fastjson2.c0_2;
import com.alibaba.fastjson2.d0_2;
import com.alibaba.fastjson2.g_2;
import com.alibaba.fastjson2.x_2;
import com.alibaba.fastjson2.y_2;
import com.alibaba.fastjson2.z_2;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.impl.e9_2;
import com.norletor.pay.DDOPayData;
import com.norletor.pay.DDOPayList;
import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import common.Tags;
import config.BundleKeys;
import core.ServiceLocator;
import app.data.db.DbQueryTask;
import app.data.db.DispatchHolder;
import app.firebase.FirebaseEventLogger;
import app.media2.TypedHolder;
import app.tracking.QueryPurchasesListener;
import media.AudioHolder;
import app.support.ActivityStack;
import app.support.DeviceSettings;
import app.support.StringUtil;
import trackers.DataTowerTracker;
import tracker.ThirdPartyTracker;
import cyrelio.CyreLioTracker;

public final class GooglePayPlugin extends PayChannel {
    public static GooglePayPlugin instance;
    /**
     * Pay id of the payment in progress, set by PayConfig.startPay; 0 means unknown, and getPayId
     * then reloads it from preferences.
     */
    public int payId;
    public String serviceOrder;
    public BillingClient billingClient;
    public String productId;
    public List purchaseList;
    public boolean paying;
    public final HashMap productDetailsMap;
    /**
     * Always true, so a purchase that is not consumed is acknowledged whenever Play reports it as
     * not yet acknowledged.
     */
    public final boolean autoAcknowledge = true;
    /**
     * Guards against starting a second connection while one is pending; initActivity resets it to
     * false before reconnecting.
     */
    public boolean connecting;
    public int retryCount;
    public final int maxRetries = 6;

    /**
     * Starts a connection only when the client is not ready and no start is already pending, so
     * repeated calls cost nothing. A null billingClient throws here and is caught and logged
     * rather than propagated.
     */
    public final void ensureConnected() {
        try {
            if (!billingClient.isReady()) {
                if (!connecting) {
                    DDODebug.LogD("ddo_google_pay", "BillingClient: Start connection...");
                    connecting = true;
                    billingClient.startConnection(new PurchaseListener(this));
                }
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_google_pay", e);
        }

    }

    @Override
    public final void onDestroy() {
        // The connection is ended and the field nulled only when the client is ready; a client
        // still connecting is left as it is.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
        super.onDestroy();
    }

    public GooglePayPlugin() {
        productDetailsMap = new HashMap();
        productId = "";
        serviceOrder = null;
        paying = false;
        retryCount = 0;
        logVersionName("ddo_google_pay", "com.norletor.pay.BuildConfig");
    }

    /**
     * Handles two message codes, 6603 setting the ad delay flag and 6602 opening the billing
     * connection. Any other code only recycles the bundle.
     */
    @Override
    public final void myHandleMessage(Message message) {
        Bundle bundle = message.getData();
        if (bundle != null) {
            if (message.what == 6603) {
                DDODebug.LogD("ddo_google_pay",
                        "After receiving the delay setting, you can play and switch to background interstitial screen.");
                ServiceLocator.adSettings().delayReceived = true;

            } else if (message.what == 6602) {
                connectBilling();
            }
            // The bundle is emptied before pooling so a later borrower never sees stale keys.
            bundle.clear();
            // Return the cleared bundle to the shared pool for reuse
            Stack pool = ActivityStack.bundlePool;
            synchronized (pool) {
                // The pool holds at most 5 bundles; further ones are dropped for the garbage
                // collector.
                if (pool.size() < 5) {
                    pool.push(bundle);
                }
            }
        }
    }

    /**
     * Builds the BillingClient once, with a PurchaseListener for purchase updates and pending
     * one-time purchases enabled, then connects. Without an activity no client is built, and
     * ensureConnected's failure is only logged.
     */
    public final void connectBilling() {
        DDODebug.LogD("ddo_google_pay", "Create connection");
        if (billingClient == null) {
            if (getActivity() != null) {
                billingClient = BillingClient.newBuilder(getActivity())
                        .setListener(new PurchaseListener(this))
                        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                        .build();
            }
        }
        ensureConnected();
    }

    /**
     * Runs the pay table setup once per process, guarded by config.initialized, and connects
     * billing on every call. Each config key must parse as an integer pay id, because
     * Integer.parseInt throws on any other key.
     */
    @Override
    public final void initActivity() {
        PayConfig config = ServiceLocator.payConfig();
        if (!config.initialized) {
            config.initialized = true;
            ServiceLocator.getAdapterManager().addAdapters("ddo_more_pay", config);
            if (config.payDataMap == null) {
                config.payDataMap = new HashMap();
            } else {
                // The map is cleared rather than replaced so references already held to it stay
                // valid.
                config.payDataMap.clear();
            }

            PayChannel google = (PayChannel) ServiceLocator.getAdapterManager().getAdapter("ddo_google_pay");
            // The primary channel falls back to the "ddo_ru_store_pay" adapter when no Google
            // adapter is registered.
            if (google == null) {
                google = (PayChannel) ServiceLocator.getAdapterManager().getAdapter("ddo_ru_store_pay");
            }

            PayChannel xsolla = (PayChannel) ServiceLocator.getAdapterManager().getAdapter("ddo_xsolla_pay");

            if (ServiceLocator.getConfig().getConfig() != null) {
                // The pay table is read from a fixed key of the remote config; if that entry is
                // absent, config.config stays null and the parse error below is logged.
                config.config = ServiceLocator.getConfig().getConfig().getJSONObject("cc431a05df1b6ad0af1151d121e436aa");
            } else {
                DDODebug.LogE("ddo_more_pay", "pay config is null");
            }

            if (config.config != null) {
                for (String index : (Set<String>) config.config.keySet()) {
                    com.alibaba.fastjson2.JSONObject data = config.config.getJSONObject(index);
                    // Serializes the raw entry with a fastjson2 writer only in debug builds; the
                    // writer is closed on both the success and failure paths, and a close failure
                    // is attached as suppressed.
                    if (DDODebug.IsDebug()) {
                        // Serialize the SKU entry to JSON for the debug log
                        y_2[] features = new y_2[0];
                        x_2 context = new x_2(g_2.r, features);
                        a0_2 writer;
                        if ((context.b & 0x20000000L) != 0L) {
                            writer = new d0_2(context);
                        } else {
                            writer = new c0_2(context);
                        }
                        String json;
                        try {
                            writer.k = data;
                            writer.m = z_2.g;
                            writer.q0(data);
                            json = writer.toString();
                        } catch (Throwable e) {
                            try {
                                writer.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                            throw e;
                        }
                        writer.close();
                        DDODebug.LogD("ddo_more_pay", "SKU configuration : ", json);
                    }

                    DDOPayData payData = new DDOPayData();
                    payData.mPayId = Integer.parseInt(index);
                    payData.mType = data.getIntValue("Type");
                    payData.mDescription = data.getString("Description");
                    // Types 1 and 3 map to pay type 1 (later treated as "inapp"); every other type
                    // maps to 2 ("subs").
                    if (payData.mType == 1 || payData.mType == 3) {
                        payData.mPayType = 1;
                    } else {
                        payData.mPayType = 2;
                    }

                    payData.mProductId = data.getString("Value");
                    String productId = data.getString("ProductId2");
                    // With both channels present, ProductId2 goes into mProductData and mProductId
                    // keeps Value; with only the second channel, ProductId2 replaces mProductId.
                    if (google != null && xsolla != null) {
                        payData.mProductData = new ProductDetail();
                        payData.mProductData.productId = productId;
                    } else if (google == null && xsolla != null) {
                        payData.mProductId = productId;
                    }

                    config.payDataMap.put(payData.mPayId, payData);
                    if (google != null) {
                        google.addPayData(payData.mProductId, payData);
                    }

                    // The second channel is registered under ProductId2, and only when that id is
                    // non-empty.
                    if (xsolla != null && !StringUtil.isNullOrEmpty(productId)) {
                        xsolla.addPayData(productId, payData);
                    }
                }
            } else {
                DDODebug.LogE("ddo_more_pay", "Pay config Parse error!");
            }
        }

        // Cleared before connecting so a new activity is not blocked by a start left pending from
        // an earlier one.
        connecting = false;
        connectBilling();
    }

    /**
     * Lazily loads the pay id saved under "NF_pay_id"; if no preferences exist it stays 0 and is
     * read again on the next call.
     */
    public final int getPayId() {
        if (payId == 0) {
            SharedPreferences preferences = DeviceSettings.getPreferences();
            payId = preferences != null ? preferences.getInt("NF_pay_id", 0) : 0;
        }
        return payId;
    }

    public final void queryPurchases(String type) {
        if (billingClient == null) {
            return;
        }
        // When the client is not ready, this only starts a connection and returns without
        // querying; nothing re-queues the query.
        if (!billingClient.isReady()) {
            ensureConnected();
        } else {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    new QueryPurchasesListener(16, this, type)
            );
        }
    }

    /**
     * Processes each purchase in order. A single purchase is reported at once through both
     * callback methods, with a null list. Several purchases are collected into one DDOPayList and
     * sent together after the loop. Only purchased items (state 1) are consumed or acknowledged.
     */
    public final void handlePurchases(List purchases) {
        int size = purchases.size();
        DDOPayList list = null;

        for (Purchase purchase : (List<Purchase>) purchases) {
            String productId = AudioHolder.getProductId(purchase);
            DDOPayData payData = findPayData(getPayId(), productId);
            DDOPayData payResult = DDOPayData.creato(payData);
            // With no matching config entry, the result still carries the pay id of the payment in
            // progress.
            if (payData == null) {
                payResult.mPayId = getPayId();
            }

            payResult.mPayPlatform = 0;
            payResult.mQuantity = purchase.getQuantity();
            payResult.mOrderId = purchase.getOrderId();
            payResult.mToken = purchase.getPurchaseToken();
            // State 1 is Purchase.PurchaseState.PURCHASED; every other state is reported as failed
            // (status 2).
            if (purchase.getPurchaseState() == 1) {
                payResult.mStatus = 1;
                payResult.mPurchaseTime = purchase.getPurchaseTime();
                String temp = payResult.mOrderId;
                if (temp != null) {
                    // A non-null id that lacks the "GPA." prefix marks the result failed here, and
                    // the full check below fails it again.
                    if (!temp.startsWith("GPA.")) {
                        payResult.mStatus = 2;
                        DDODebug.LogE("ddo_google_pay",
                                new Exception("Pay failed, OrderId is error, mOrderId=" + payResult.mOrderId));
                    }
                }

                // Only an order id that is not yet recorded and matches the Google Play format passes
                String orderId = payResult.mOrderId;
                boolean verifiedOrder = false;
                if (!StringUtil.isNullOrEmpty(orderId)) {
                    DispatchHolder orderStore = ServiceLocator.getSettingsDb();
                    // An order id already in the settings store fails the check, so a purchase
                    // delivered twice is not counted twice.
                    if ((Boolean) orderStore.query(new DbQueryTask(1, orderStore, orderId))) {
                        DDODebug.LogD("ddo_google_pay", "check has order");
                    } else {
                        // Accepts "GPA." plus three groups of four digits with dashes and five
                        // digits, with an optional ".." and number suffix. For example,
                        // "GPA.1234-5678-9012-34567" and "GPA.1234-5678-9012-34567..5" both pass.
                        Pattern pattern = Pattern.compile("^GPA\\.(\\d{4}-){3}\\d{5}(\\.\\.(0|[1-9]\\d?|3[0-6]))?$");
                        Matcher matcher = pattern.matcher(orderId);
                        if (matcher.matches()) {
                            verifiedOrder = true;
                        }
                    }
                }
                if (!verifiedOrder) {
                    payResult.mStatus = 2;
                    DDODebug.LogE("ddo_google_pay",
                            new Exception("Pay failed, Check orderId is error , mOrderId=" + payResult.mOrderId));
                }

                // Price micros are divided by 1,000,000, so 1990000 becomes 1.99.
                float microsValue = (float) payResult.mPriceAmountMicros / 1000000.0F;
                CyreLioTracker dyLogManager = (CyreLioTracker) ServiceLocator.getAdapterManager().getAdapter("ddo_cyrelio");
                if (dyLogManager != null) {
                    HashMap map = new HashMap();
                    // num_value is 1 for a failed result and 0 for a passed one, and is forced to
                    // 2 when gmFilterTrack is set.
                    int status = payResult.mStatus == 2 ? 1 : 0;
                    if (ServiceLocator.getAnalyticsStats().gmFilterTrack) {
                        status = 2;
                    }

                    map.put("source", "google_pay");
                    map.put("num_value", status);
                    map.put("str_desc", payResult.mDescription);
                    try {
                        DataTowerTracker.trackPurchase(
                                payResult.mOrderId,
                                payResult.mProductId,
                                microsValue,
                                payResult.mPriceCurrencyCode,
                                map
                        );
                    } catch (Exception e) {
                        DDODebug.LogE("ddo_cyrelio", e);
                    }
                }

                // Revenue reporting and order recording run only for results that passed every
                // check and are not filtered by gmFilterTrack.
                if (payResult.mStatus == 1) {
                    if (!ServiceLocator.getAnalyticsStats().gmFilterTrack) {
                        DispatchHolder orderStore = ServiceLocator.getSettingsDb();
                        // Queries the settings store with the order id, the pay id as text and the
                        // product id.
                        orderStore.query(new e9_2(
                                (Object) orderStore,
                                (Object) payResult.mOrderId,
                                (Object) (payResult.mPayId + ""),
                                (Object) payResult.mProductId,
                                13
                        ));

                        ThirdPartyTracker dtLogManager = (ThirdPartyTracker) ServiceLocator.getAdapterManager().getAdapter("ddo_singular");
                        if (dtLogManager != null) {
                            dtLogManager.logRevenue(
                                    payResult.mPriceCurrencyCode,
                                    (double) microsValue,
                                    purchase
                            );
                        }

                        dtLogManager = (ThirdPartyTracker) ServiceLocator.getAdapterManager().getAdapter("ddo_appsflyer");
                        if (dtLogManager != null) {
                            dtLogManager.logRevenue(payResult.mPriceCurrencyCode, (double) microsValue, payResult);
                        }

                        DDOBundle bundle = DDOBundle.obtainWith(
                                BundleKeys.KEY_PURCHASE_PRODUCT, productId
                        );

                        if (ServiceLocator.getRemoteSource() != null) {
                            ((FirebaseEventLogger) ServiceLocator.getRemoteSource()).logEvent(
                                    bundle.copyBundle(),
                                    "purchase_success_times"
                            );
                        }
                        // The copy goes to the event logger, so the original can be recycled right
                        // after.
                        bundle.recycle();
                    } else {
                        DDODebug.LogW("ddo_google_pay", "filter_track revenue data to singular or Appsflyer");
                    }
                }

                DDODebug.LogD("ddo_google_pay", "Pay Success:", productId);
                // Only type 1 products are consumed; types 3 and others are acknowledged instead.
                payResult.mConsume = payResult.mType == 1;
            } else {
                DDODebug.LogD("ddo_google_pay", "Pay Failed2");
                payResult.mStatus = 2;
            }

            if (callback != null) {
                // With a single purchase, list is still null at this point, so the second callback
                // receives no list.
                if (size == 1) {
                    callback.onPaymentReturnData(payResult);
                    callback.onPaymentReturnMoreData(payResult, list);
                } else {
                    if (list == null) {
                        list = new DDOPayList();
                    }

                    list.addData(payResult);
                }
            }

            boolean consume = payResult.mConsume;
            if (purchase.getPurchaseState() == 1) {
                String skuId = AudioHolder.getProductId(purchase);
                DDOPayData skuData = findPayData(getPayId(), skuId);
                String productType = null;
                // The product type is derived only when the config entry's product id matches the
                // purchase's exactly; otherwise the purchase is neither consumed nor acknowledged.
                if (skuData != null && skuData.mProductId.equals(skuId)) {
                    if (skuData.mPayType == 1) {
                        productType = "inapp";
                    } else {
                        productType = "subs";
                    }
                }

                if ("inapp".equals(productType)) {
                    if (consume) {
                        String purchaseToken = purchase.getPurchaseToken();

                        // A missing client skips consumption for this purchase and moves on to the
                        // next one.
                        if (billingClient == null) {
                            continue;
                        }

                        ConsumeParams params = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();

                        billingClient.consumeAsync(params, new TypedHolder(
                                this,
                                purchaseToken,
                                6
                        ));
                    } else if (autoAcknowledge && !purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase.getPurchaseToken());
                    }
                } else if ("subs".equals(productType)) {
                    if (autoAcknowledge && !purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase.getPurchaseToken());
                    }
                }
            } else if (purchase.getPurchaseState() == 2) {
                DDODebug.LogD("ddo_google_pay", "Pending orders:", AudioHolder.getProductId(purchase));
            }
        }

        // Sent only when two or more purchases were handled and a callback is set.
        if (callback != null && list != null) {
            callback.onPaymentReturnMoreData(null, list);
        }

    }

    /**
     * Acknowledges by token with a PurchaseListener as response listener; does nothing without a
     * client.
     */
    public final void acknowledgePurchase(String token) {
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        AcknowledgePurchaseResponseListener listener = new PurchaseListener(this);
        billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * Logs the failure under the tag name for type and sends "iap_purchase_fail" to the tracker. A
     * null result logs code 0 but reports value -1000.
     */
    public final void reportPayFailure(int type, BillingResult result) {
        int code;
        if (result != null) {
            code = result.getResponseCode();
            DDODebug.LogD("ddo_google_pay",
                    "Pay operation failed: tag=",
                    Tags.tagName(type),
                    ",responseCode=",
                    DDODebug.LogStr(code),
                    "msg:",
                    result.getDebugMessage());
        } else {
            code = 0;
            DDODebug.LogD("ddo_google_pay",
                    "Pay operation failed: tag=",
                    Tags.tagName(type),
                    ",responseCode=",
                    DDODebug.LogStr(code),
                    "msg:null");
        }

        CyreLioTracker dyLogManager = (CyreLioTracker) ServiceLocator.getAdapterManager().getAdapter("ddo_cyrelio");
        if (dyLogManager != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(BundleKeys.KEY_PRODUCT_ID, productId);
                if (serviceOrder != null) {
                    jsonObject.put(BundleKeys.KEY_SERVICE_ORDER, serviceOrder);
                }

                if (result != null) {
                    jsonObject.put("value", result.getResponseCode());
                } else {
                    jsonObject.put("value", -1000);
                }

                dyLogManager.track("iap_purchase_fail", jsonObject);
            } catch (Exception e) {
                DDODebug.LogE("ddo_google_pay", e);
            }
        }

    }

    /**
     * Reports first, because reportPayFailure reads productId and serviceOrder, which are cleared
     * right after.
     */
    public final void handlePurchaseError(BillingResult result) {
        reportPayFailure(2, result);
        HashMap payDataMap = ServiceLocator.payConfig().payDataMap;
        DDOPayData payData = payDataMap != null ? (DDOPayData) payDataMap.get(payId) : null;
        DDOPayData failData = DDOPayData.creato(payData);
        productId = "";
        serviceOrder = null;
        // Code 7 is BillingResponseCode.ITEM_ALREADY_OWNED and maps to status 100; every other
        // code, or a null result, maps to 2.
        if (result != null && result.getResponseCode() == 7) {
            failData.mStatus = 100;
        } else {
            failData.mStatus = 2;
        }

        if (callback != null) {
            callback.onPaymentReturnData(failData);
            callback.onPaymentReturnMoreData(failData, null);
        }
    }
}
