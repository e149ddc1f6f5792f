package com.norletor.pay;

import pay.google.ProductDetail;

/**
 * A product of the pay config and, once bought, its purchase; the game gets it as JSON.
 * mPayId is the pay config's id of the product.
 */
public class DDOPayData {
    public int mPayId;
    /** The config's product type: 1 and 3 are one-time products, the others subscriptions. */
    public int mType;
    public String mDescription;
    /** 1 for a one-time product ("inapp"), 2 for a subscription ("subs"). */
    public int mPayType;
    public String mProductId;
    /** The product on the second pay channel, when both channels sell it. */
    public ProductDetail mProductData;
    /** The store's price text, its amount in micros and its currency. */
    public String mPrice;
    public long mPriceAmountMicros;
    public String mPriceCurrencyCode;
    /** A subscription offer's price, in the same three forms. */
    public String mOfferPrice;
    public long mOfferPriceAmountMicros;
    public String mOfferPriceCurrencyCode;
    /** The channel the purchase went through; 0 is Google Play. */
    public int mPayPlatform;
    public int mQuantity;
    public String mOrderId;
    public String mToken;
    /** 1 paid, 2 failed, 100 already owned. */
    public int mStatus;
    public long mPurchaseTime;
    /** Whether the purchase is consumed after it is delivered. */
    public boolean mConsume;

    /**
     * A copy of the data, to fill with a purchase; a new, empty one when data is null.
     */
    public static DDOPayData creato(DDOPayData data) {
        DDOPayData copy = new DDOPayData();
        if (data != null) {
            copy.mPayId = data.mPayId;
            copy.mType = data.mType;
            copy.mDescription = data.mDescription;
            copy.mPayType = data.mPayType;
            copy.mProductId = data.mProductId;
            copy.mProductData = data.mProductData;
            copy.mPrice = data.mPrice;
            copy.mPriceAmountMicros = data.mPriceAmountMicros;
            copy.mPriceCurrencyCode = data.mPriceCurrencyCode;
            copy.mOfferPrice = data.mOfferPrice;
            copy.mOfferPriceAmountMicros = data.mOfferPriceAmountMicros;
            copy.mOfferPriceCurrencyCode = data.mOfferPriceCurrencyCode;
            copy.mPayPlatform = data.mPayPlatform;
            copy.mQuantity = data.mQuantity;
            copy.mOrderId = data.mOrderId;
            copy.mToken = data.mToken;
            copy.mStatus = data.mStatus;
            copy.mPurchaseTime = data.mPurchaseTime;
            copy.mConsume = data.mConsume;
        }
        return copy;
    }
}
