// Stand-in for Google Play Billing's BillingFlowParams: the products a purchase flow offers, each
// with its details and, for a subscription, the offer token.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the products a purchase flow offers: the outer Builder copies the given list, and build
 * refuses it when it was never set or is empty; each ProductDetailsParams Builder requires its
 * product details, while the offer token may stay null.
 */
public final class BillingFlowParams {

    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        /** At least one product must be given. */
        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(productDetailsParamsList);
        }
    }

    /** One product of the flow. */
    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /** The product details must be set. */
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
