// Stand-in for BidMachine's consent preference tracker under its R8 name in the support library's
// package (an ad SDK that cannot be had here): it keeps the values of the IAB keys it tracks.
package android.support.v4.media;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {

    /** The tracked keys' values; a key the preferences lack has none. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    private final List<String> keys;

    /**
     * The listener to register on the preferences: a tracked key that changes is read again. The
     * preferences hold their listeners weakly, so the tracker keeps it.
     */
    public final Object b = (SharedPreferences.OnSharedPreferenceChangeListener) (preferences, key) -> {
        if (key != null && isTracked(key)) {
            k(preferences, key);
        }
    };

    public d_2(String[] keys) {
        this.keys = Arrays.asList(keys);
    }

    private boolean isTracked(String key) {
        return keys.contains(key);
    }

    /** Reads the key's value from the preferences. */
    public void k(SharedPreferences preferences, String key) {
        Object value = preferences.getAll().get(key);
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
