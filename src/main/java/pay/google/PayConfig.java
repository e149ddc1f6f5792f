/*
 * Holds the pay table parsed in GooglePayPlugin.initActivity and starts a payment by pay id.
 */
package pay.google;

import com.alibaba.fastjson2.JSONObject;
import com.norletor.adapter.DDOAdapter;
import com.norletor.pay.DDOPayData;
import com.norletor.util.debug.DDODebug;

import java.util.HashMap;

import common.Tags;
import core.ServiceLocator;
import core.StrBuilder;
import app.support.DeviceSettings;
import app.support.StringUtil;

public final class PayConfig extends DDOAdapter {
    public HashMap payDataMap;
    public JSONObject config;
    public boolean initialized;

    /**
     * Requires the "ddo_more_pay" adapter to be registered and the pay channel to be a
     * GooglePayPlugin. The pay id is saved on the plugin first, so the purchase path can match it
     * later.
     */
    public static void startPay(PayRequest payRequest) {
        Tags.checkNotNull(ServiceLocator.getAdapterManager().getAdapter("ddo_more_pay"));
        PayChannel googlePay = ServiceLocator.getAdapterManager().getPayChannel();
        if (googlePay != null) {
            GooglePayPlugin plugin = (GooglePayPlugin) googlePay;
            int payId = plugin.payId = payRequest.payId;
            HashMap payDataMap = ServiceLocator.payConfig().payDataMap;
            DDOPayData payData = payDataMap != null ? (DDOPayData) payDataMap.get(payId) : null;
            String productId = payData != null ? payData.mProductId : "";
            if (!StringUtil.isNullOrEmpty(productId)) {
                // Persists the pay id under "NF_pay_id" for getPayId to reload, then posts the
                // payment work to the message pump's handler.
                DeviceSettings.setStoredInt(plugin.payId, "NF_pay_id");
                ServiceLocator.getMessagePump().handler.post(new com.applovin.impl.sdk.utils.b(plugin, productId, payRequest, 5));
            } else {
                DDODebug.LogE("ddo_google_pay", StrBuilder.concat(productId, "productId is null, payId:").append(plugin.payId).toString());
            }
        }
    }
}
