package analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
}
