/*
 * Pay request parsed from JSON, whose keys use the m-prefixed names in the annotations.
 */
package pay.google;

import com.alibaba.fastjson2.annotation.JSONField;

public final class PayRequest {
    @JSONField(
            name = "mPayId"
    )
    public int payId;
    @JSONField(
            name = "mServiceOrder"
    )
    public String serviceOrder;
    @JSONField(
            name = "mPayPlatform"
    )
    public int payPlatform;
}
