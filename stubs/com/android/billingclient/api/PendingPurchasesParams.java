// Stand-in for Google Play Billing's PendingPurchasesParams: which pending purchases the app
// supports.
package com.android.billingclient.api;

public final class PendingPurchasesParams {

    final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        /** Pending purchases of one-time products are supported. */
        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
