// Stand-in for Google Play Billing's ProductDetailsResponseListener (library 8 form, with a
// QueryProductDetailsResult).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
