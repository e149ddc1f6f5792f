// Stand-in for Google Play Billing's PurchasesResponseListener: hears the purchases the account
// holds of one product type.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
