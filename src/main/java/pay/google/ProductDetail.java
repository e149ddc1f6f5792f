package pay.google;

import serialization.FieldName;

public final class ProductDetail {
    @FieldName(
            name = "mProductId"
    )
    public String productId;
    @FieldName(
            name = "mPrice"
    )
    public String price;
    @FieldName(
            name = "mPriceAmountMicros"
    )
    public long priceAmountMicros;
    @FieldName(
            name = "mPriceCurrencyCode"
    )
    public String priceCurrencyCode;
}
