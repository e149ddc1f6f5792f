// Stand-in for Google Play Billing's BillingClientStateListener: hears the end of a connection
// attempt and the loss of the connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
