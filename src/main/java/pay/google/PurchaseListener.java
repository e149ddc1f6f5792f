package pay.google;

import android.os.Handler;
import android.os.Looper;

import app.color.ResourceHolder;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.norletor.pay.DDOPayData;
import com.norletor.util.debug.DDODebug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Google pay plugin's billing listener: the connection's state, purchase flow results and
 * acknowledgements. Once connected it asks for the details of the configured products, whose
 * price list goes to the game; a lost connection is retried up to the plugin's maxRetries.
 */
public final class PurchaseListener implements BillingClientStateListener, PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {

    /** The plugin's message that connects billing again. */
    private static final int MSG_CONNECT = 6602;

    public final GooglePayPlugin plugin;

    public PurchaseListener(GooglePayPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        plugin.connecting = false;
        if (billingResult.getResponseCode() != 0) {
            DDODebug.LogE("ddo_google_pay", "BillingClient: setup failed, " + billingResult);
            return;
        }
        DDODebug.LogD("ddo_google_pay", "BillingClient: connected");
        plugin.retryCount = 0;
        queryProductDetails("inapp", 1);
        queryProductDetails("subs", 2);
    }

    /**
     * Connects again after 2, 4, 8... seconds, until maxRetries attempts have been made since the
     * last successful connection.
     */
    @Override
    public void onBillingServiceDisconnected() {
        plugin.connecting = false;
        if (plugin.retryCount >= plugin.maxRetries) {
            DDODebug.LogW("ddo_google_pay", "BillingClient: disconnected, no retries left");
            return;
        }
        plugin.retryCount++;
        Handler handler = new Handler(Looper.getMainLooper(), message -> {
            plugin.myHandleMessage(message);
            return true;
        });
        handler.sendEmptyMessageDelayed(MSG_CONNECT, 1000L << plugin.retryCount);
    }

    /** A finished purchase flow: the purchases are handled, anything else is a failed payment. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        plugin.paying = false;
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            plugin.handlePurchases(purchases);
        } else {
            plugin.handlePurchaseError(billingResult);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            DDODebug.LogD("ddo_google_pay", "Purchase acknowledged");
        } else {
            plugin.reportPayFailure(3, billingResult);
        }
    }

    /**
     * Asks for the details of the configured products of one type ("inapp" for payType 1, "subs"
     * for payType 2); nothing is asked when the config has none of that type.
     */
    private void queryProductDetails(String skuType, int payType) {
        if (plugin.billingClient == null || plugin.payDataByProduct == null) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Object entry : plugin.payDataByProduct.entrySet()) {
            String productId = (String) ((Map.Entry) entry).getKey();
            List dataList = (List) ((Map.Entry) entry).getValue();
            if (productId == null || productId.isEmpty() || dataList == null || dataList.isEmpty()) {
                continue;
            }
            if (((DDOPayData) dataList.get(0)).mPayType == payType) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(skuType)
                        .build());
            }
        }
        if (products.isEmpty()) {
            return;
        }
        plugin.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new ResourceHolder(plugin, skuType, payType));
    }
}
