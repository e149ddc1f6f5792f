package analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.norletor.model.DDOAnalyticsConfig;

/**
 * The analytics event configs from the app config, grouped by event name, and the analytics
 * flags from the settings table.
 */
public final class AnalyticsStats {
    /** Event name to its list of DDOAnalyticsConfig. */
    public final HashMap eventConfigs = new HashMap();
    /** The configs whose TimeType is 101. */
    public final List timedConfigs = new ArrayList();
    /** The "gm_debug" setting. */
    public boolean gmDebug;
    /** The "gm_filter_track" setting. */
    public boolean gmFilterTrack;
    /**
     * How ad revenue is reported: 0 not settled yet, 4 summed locally (no ad revenue rules), 5
     * through the ad revenue rules. Settled by the first paid ad.
     */
    public int revenueState;

    /** The rules of the event, or null when it has none. */
    @SuppressWarnings("unchecked")
    public List<DDOAnalyticsConfig> getConfigs(String eventName) {
        return (List<DDOAnalyticsConfig>) eventConfigs.get(eventName);
    }
}
