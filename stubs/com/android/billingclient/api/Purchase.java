// Stand-in for Google Play Billing's Purchase: one purchase the Play account holds, as a snapshot
// taken when the client answered.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    private final String orderId;
    private final List<String> products;
    final String productType;
    private final String purchaseToken;
    private final int purchaseState;
    private final long purchaseTime;
    private final int quantity;
    private final boolean acknowledged;

    Purchase(String orderId, List<String> products, String productType, String purchaseToken,
            int purchaseState, long purchaseTime, int quantity, boolean acknowledged) {
        this.orderId = orderId;
        this.products = Collections.unmodifiableList(products);
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.quantity = quantity;
        this.acknowledged = acknowledged;
    }

    /** The same purchase, acknowledged. */
    Purchase acknowledgedCopy() {
        return new Purchase(orderId, products, productType, purchaseToken, purchaseState, purchaseTime, quantity, true);
    }

    /** Google Play's order id, "GPA." followed by digit groups. */
    public String getOrderId() {
        return orderId;
    }

    /** The ids of the products bought. */
    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Purchase.PurchaseState: 0 unspecified, 1 purchased, 2 pending. */
    public int getPurchaseState() {
        return purchaseState;
    }

    /** When it was bought, in ms since the epoch. */
    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
