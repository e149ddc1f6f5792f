/*
 * Callback contract through which pay channels return single results, result lists and recheck
 * results to the app.
 */
package pay.google;

import com.norletor.pay.DDOPayData;
import com.norletor.pay.DDOPayList;

public abstract class PayCallback {

    @Deprecated
    public void onPaymentReturnData(DDOPayData data) {
    }

    public abstract void onRecheckReturnData(DDOPayData data);

    public abstract void onPaymentReturnMoreData(DDOPayData data, DDOPayList list);

    public abstract void onPaymentDataList(DDOPayList list);
}
