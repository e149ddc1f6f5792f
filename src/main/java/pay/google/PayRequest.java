package pay.google;

import serialization.FieldName;

public final class PayRequest {
    @FieldName(
            name = "mPayId"
    )
    public int payId;
    @FieldName(
            name = "mServiceOrder"
    )
    public String serviceOrder;
    @FieldName(
            name = "mPayPlatform"
    )
    public int payPlatform;
}
