package tracker;

import com.norletor.ad.data.DDOAdInfo;
import com.norletor.ad.data.DDOAdRevenueData;
import com.norletor.adapter.DDOAdapter;

import org.json.JSONObject;

/**
 * Base of the analytics and attribution trackers. Trackers that take ad revenue or hold remote
 * values override these.
 */
public class ThirdPartyTracker extends DDOAdapter {

    public void trackAdRevenue(DDOAdRevenueData data) {
    }

    /**
     * An ad's paid revenue as the ad lib reports it: platform, network and revenue in DDOAdInfo.
     */
    public void trackAdRevenue(DDOAdInfo info) {
    }

    /**
     * A paid event's details as JSON (value in micros, currency, ad source, mediation group...).
     */
    public void track(JSONObject data) {
    }

    /**
     * The remote value under the key, or "" when the tracker holds none.
     */
    public String getString(String key) {
        return "";
    }

    /**
     * A paid purchase's revenue: its currency, the amount in that currency, and the purchase as
     * the tracker takes it (a Play purchase or the pay data).
     */
    public void logRevenue(String currency, double amount, Object purchase) {
    }
}
