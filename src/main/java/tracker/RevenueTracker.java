package tracker;

import android.content.SharedPreferences;

import app.support.DeviceSettings;

import com.norletor.model.DDOAnalyticsConfig;

/**
 * Running totals of the analytics metrics (ad revenue, purchases). Each metric keeps a count, a
 * duration and a value, in the app preferences under "<metric>_count", "<metric>_duration" and
 * "<metric>_value", so the totals outlive the process.
 */
public final class RevenueTracker {

    /** When revenue was last fed in, in ms since the epoch; set by the caller that feeds it. */
    public long lastUpdateTime;

    /**
     * Adds to the metric's totals. Without preferences (no app context yet) nothing is kept.
     */
    public synchronized void track(String metric, long count, long duration, double value) {
        SharedPreferences prefs = DeviceSettings.getPreferences();
        if (prefs == null) {
            return;
        }
        String countKey = metric + "_count";
        String durationKey = metric + "_duration";
        String valueKey = metric + "_value";
        // The value is stored as the bits of a double, since preferences hold no doubles.
        double total = Double.longBitsToDouble(prefs.getLong(valueKey, Double.doubleToLongBits(0.0d)));
        prefs.edit()
                .putLong(countKey, prefs.getLong(countKey, 0L) + count)
                .putLong(durationKey, prefs.getLong(durationKey, 0L) + duration)
                .putLong(valueKey, Double.doubleToLongBits(total + value))
                .apply();
    }

    /**
     * Adds one paid ad and its revenue to the totals kept for the analytics rule, one set of
     * totals per mode, under the metric "<EventKey>_<mode>".
     */
    public void track(DDOAnalyticsConfig config, int mode, double revenue) {
        track(config.EventKey + "_" + mode, 1L, 0L, revenue);
    }
}
