package trackers;

import com.norletor.util.debug.DDODebug;

import cyrelio.CyreLioTracker;

import core.ServiceLocator;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.ServiceHolder;

/**
 * The DataTower (CyreLio) SDK's purchase reporting: a successful in-app purchase becomes the
 * SDK's preset "#iap_purchase_success" event on the CyreLio tracker.
 */
public final class DataTowerTracker {

    private DataTowerTracker() {
    }

    /**
     * Tracks the purchase with its order id, product id, price and currency, plus the given
     * properties. Does nothing while no CyreLio tracker is registered.
     */
    public static void trackPurchase(String orderId, String productId, double price, String currency,
            Map<String, Object> properties) throws JSONException {
        CyreLioTracker tracker = ServiceLocator.getAdapterManager().getAdapter("ddo_cyrelio");
        if (tracker == null) {
            DDODebug.LogW("ddo_cyrelio", "no tracker for the purchase of ", productId);
            return;
        }
        JSONObject event = properties == null ? new JSONObject() : new JSONObject(properties);
        event.put("#iap_order", orderId);
        event.put("#iap_sku", productId);
        event.put("#iap_price", price);
        event.put("#iap_currency", currency);
        // A preset event: its name is the tracker's own, which custom events may not use.
        ServiceHolder.Companion.getInstance().track(event, "#iap_purchase_success", true);
    }
}
