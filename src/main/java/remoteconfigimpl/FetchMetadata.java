package remoteconfigimpl;

import android.content.SharedPreferences;

/**
 * The fetch settings of remote config (Remote Config's metadata client), kept in preferences:
 * "fetch_timeout_in_seconds" and "minimum_fetch_interval_in_seconds".
 */
public final class FetchMetadata {

    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps the connection timeout of a fetch and the least time between two fetches, in s. */
    public void setConfigSettings(long fetchTimeoutSec, long minimumFetchIntervalSec) {
        prefs.edit()
                .putLong("fetch_timeout_in_seconds", fetchTimeoutSec)
                .putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalSec)
                .commit();
    }
}
