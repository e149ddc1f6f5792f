// Stand-in for Google Play Billing's ProductDetails. Without the Play Store there is no product
// catalog: a product answers with the id and type it was asked for and has no offers, so no
// price.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    /** "inapp" or "subs". */
    public String getProductType() {
        return productType;
    }

    /** The price of a one-time product; null here, as no catalog gives one. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    /** The offers of a subscription; null here, as no catalog gives any. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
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
