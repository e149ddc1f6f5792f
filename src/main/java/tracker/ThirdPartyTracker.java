package tracker;

import com.norletor.ad.data.DDOAdRevenueData;
import com.norletor.adapter.DDOAdapter;

/**
 * Base of the analytics and attribution trackers. Trackers that take ad revenue or hold remote
 * values override these.
 */
public class ThirdPartyTracker extends DDOAdapter {

    public void trackAdRevenue(DDOAdRevenueData data) {
    }

    /**
     * The remote value under the key, or "" when the tracker holds none.
     */
    public String getString(String key) {
        return "";
    }
}
