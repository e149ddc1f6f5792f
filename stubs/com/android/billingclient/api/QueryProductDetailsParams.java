// Stand-in for Google Play Billing's QueryProductDetailsParams: the products, each with its id and
// type, whose details are asked for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the products whose details a query asks for: the outer Builder copies the given list, and
 * build refuses it when it was never set or is empty; each Product Builder requires an id, then a
 * type, and throws at the first one missing.
 */
public final class QueryProductDetailsParams {

    final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            this.productList = new ArrayList<>(productList);
            return this;
        }

        /** The product list must be set and not empty. */
        public QueryProductDetailsParams build() {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            return new QueryProductDetailsParams(productList);
        }
    }

    /** One product asked for. */
    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            /** Both the id and the type must be set. */
            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(productId, productType);
            }
        }
    }
}
