// Stand-in for Google Play Billing's BillingResult (the Play Billing library is an AAR that needs
// the Play Store): a response code and its debug message.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** One of BillingClient.BillingResponseCode. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
