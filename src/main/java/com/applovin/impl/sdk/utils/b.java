// Not AppLovin code: task classes of the app that the build gathered under this AppLovin SDK name;
// the one used here (kind 5) starts the Google Play purchase flow of the pay code on the main thread.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.norletor.util.debug.DDODebug;

import java.util.Collections;
import java.util.List;

import pay.google.GooglePayPlugin;
import pay.google.PayRequest;

public final class b implements Runnable {

    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    /**
     * Kind 5: a is the GooglePayPlugin, b the product id and c the game's PayRequest.
     */
    public b(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (d != 5) {
            throw new IllegalStateException("unknown kind " + d);
        }
        startPurchase((GooglePayPlugin) a, (String) b, (PayRequest) c);
    }

    /**
     * Offers the product in Google Play's purchase flow; its result reaches the plugin's
     * purchases listener. Without a connected client or the product's details the payment fails
     * at once.
     */
    private static void startPurchase(GooglePayPlugin plugin, String productId, PayRequest request) {
        plugin.productId = productId;
        plugin.serviceOrder = request.serviceOrder;
        ProductDetails details = (ProductDetails) plugin.productDetailsMap.get(productId);
        Activity activity = plugin.getActivity();
        if (plugin.billingClient == null || !plugin.billingClient.isReady() || details == null || activity == null) {
            DDODebug.LogE("ddo_google_pay", "Cannot start the purchase of " + productId
                    + ": billing not ready or product details unknown");
            if (plugin.billingClient != null) {
                plugin.ensureConnected();
            }
            plugin.handlePurchaseError(null);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder item = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            item.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(item.build()))
                .build();
        plugin.paying = true;
        BillingResult result = plugin.billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != 0) {
            plugin.paying = false;
            plugin.handlePurchaseError(result);
        }
    }
}
