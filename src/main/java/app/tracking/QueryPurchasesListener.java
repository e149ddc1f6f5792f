package app.tracking;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norletor.pay.DDOPayData;
import com.norletor.util.debug.DDODebug;

import java.util.ArrayList;
import java.util.List;

import media.AudioHolder;
import pay.google.GooglePayPlugin;

/**
 * Hears the purchases of one product type the Play account holds (kind 16). A purchase already
 * acknowledged was delivered before: the game gets it again as a recheck (recheckMethod). The
 * others were never finished and go through the plugin's handlePurchases like a new purchase.
 */
public final class QueryPurchasesListener implements PurchasesResponseListener {

    public final int kind;
    public final GooglePayPlugin plugin;
    /** "inapp" or "subs". */
    public final String productType;

    public QueryPurchasesListener(int kind, GooglePayPlugin plugin, String productType) {
        this.kind = kind;
        this.plugin = plugin;
        this.productType = productType;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            plugin.reportPayFailure(5, billingResult);
            return;
        }
        DDODebug.LogD("ddo_google_pay", "Purchases of ", productType, ": ", DDODebug.LogStr(purchases.size()));
        List<Purchase> unfinished = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                recheck(purchase);
            } else {
                unfinished.add(purchase);
            }
        }
        if (!unfinished.isEmpty()) {
            plugin.handlePurchases(unfinished);
        }
    }

    /** Sends a delivered purchase to the game again, as paid. */
    private void recheck(Purchase purchase) {
        String productId = AudioHolder.getProductId(purchase);
        DDOPayData data = DDOPayData.creato(plugin.findPayData(plugin.getPayId(), productId));
        data.mProductId = productId;
        data.mPayPlatform = 0;
        data.mQuantity = purchase.getQuantity();
        data.mOrderId = purchase.getOrderId();
        data.mToken = purchase.getPurchaseToken();
        data.mPurchaseTime = purchase.getPurchaseTime();
        data.mStatus = 1;
        if (plugin.callback != null) {
            plugin.callback.onRecheckReturnData(data);
        }
    }
}
