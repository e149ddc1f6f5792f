/*
 * Base pay channel holding an index from product id to config entries, filled by addPayData during
 * setup and read by findPayData when purchases arrive.
 */
package pay.google;

import com.norletor.adapter.DDOAdapter;
import com.norletor.pay.DDOPayData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PayChannel extends DDOAdapter {
    public HashMap payDataByProduct;
    public HashMap payDataByKey;
    public PayCallback callback;

    /**
     * Registers an entry under its product id, ignoring a repeat of the same pay id and product id
     * pair. Both maps are created lazily on first use.
     */
    public final void addPayData(String itemId, DDOPayData payData) {
        if (payDataByKey == null) {
            payDataByKey = new HashMap();
        }
        if (payDataByProduct == null) {
            payDataByProduct = new HashMap();
        }
        // Dedup key joins pay id and product id, such as "7_gem100".
        String key = payData.mPayId + "_" + itemId;
        if (payDataByKey.containsKey(key)) {
            return;
        }
        payDataByKey.put(key, payData);

        if (payDataByProduct.containsKey(itemId)) {
            List list = (List) payDataByProduct.get(itemId);
            if (list != null) {
                list.add(payData);
            }
        } else {
            List temp = new ArrayList();
            temp.add(payData);
            payDataByProduct.put(itemId, temp);
        }
    }

    /**
     * Returns the product's only entry regardless of payId; with several entries it returns the
     * one whose pay id matches. For example, with "gem100" registered for ids 3 and 7, (7,
     * "gem100") gives the id 7 entry, while (9, "gem100") gives null.
     */
    public final DDOPayData findPayData(int payId, String itemId) {
        List list = payDataByProduct != null && payDataByProduct.containsKey(itemId) ? (List) payDataByProduct.get(itemId) : null;
        if (list != null) {
            if (list.size() == 1) {
                return (DDOPayData) list.get(0);
            }

            for (int index = 0; index < list.size(); ++index) {
                DDOPayData payData = (DDOPayData) list.get(index);
                if (payData.mPayId == payId) {
                    return payData;
                }
            }
        }

        return null;
    }

}
