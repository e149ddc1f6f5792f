/*
 * Store product data mapped from m-prefixed JSON keys.
 */
package pay.google;

import com.alibaba.fastjson2.annotation.JSONField;

public final class ProductDetail {
    @JSONField(
            name = "mProductId"
    )
    public String productId;
    @JSONField(
            name = "mPrice"
    )
    public String price;
    /**
     * Price in millionths of the currency unit, so 1990000 means 1.99.
     */
    @JSONField(
            name = "mPriceAmountMicros"
    )
    public long priceAmountMicros;
    @JSONField(
            name = "mPriceCurrencyCode"
    )
    public String priceCurrencyCode;
}
