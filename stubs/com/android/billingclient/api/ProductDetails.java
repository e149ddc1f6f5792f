// Stand-in for Google Play Billing's ProductDetails. Without the Play Store the only catalogue is
// the one code gives BillingClient: a product in it has its price (a one-time offer, or a
// subscription's base plan); any other product has no offers, so no price.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    /** The catalogue's price of the product, null when the catalogue has none. */
    private final PricingPhase price;

    ProductDetails(String productId, String productType, PricingPhase price) {
        this.productId = productId;
        this.productType = productType;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    /** "inapp" or "subs". */
    public String getProductType() {
        return productType;
    }

    /** The price of a one-time ("inapp") product; null without a catalogue price. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        if (price == null || !"inapp".equals(productType)) {
            return null;
        }
        return new OneTimePurchaseOfferDetails(price.formattedPrice, price.priceAmountMicros, price.priceCurrencyCode);
    }

    /**
     * The offers of a subscription: its base plan (no offer id, one pricing phase at the catalogue
     * price); null without a catalogue price.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (price == null || !"subs".equals(productType)) {
            return null;
        }
        return Collections.singletonList(new SubscriptionOfferDetails(null, productId + ":base",
                new PricingPhases(Collections.singletonList(price))));
    }

    /** The price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    /** One offer of a subscription: the base plan has no offer id. */
    public static final class SubscriptionOfferDetails {
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerId, String offerToken, PricingPhases pricingPhases) {
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The pricing phases of an offer, in order. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** One pricing phase of an offer. */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
