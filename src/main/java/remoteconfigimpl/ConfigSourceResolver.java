package remoteconfigimpl;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks values up in the active and the default values (Remote Config's parameter handler):
 * callers try the active values first and fall back on the defaults.
 */
public final class ConfigSourceResolver {

    public final ConfigStore activeStore;
    public final ConfigStore defaultsStore;

    /** The keys read from the active values, each with the fetch time of the values read. */
    public final ConcurrentHashMap<String, Long> accessedKeys = new ConcurrentHashMap<>();

    public ConfigSourceResolver(ConfigStore activeStore, ConfigStore defaultsStore) {
        this.activeStore = activeStore;
        this.defaultsStore = defaultsStore;
    }

    /** The value under the key as text, or null when the store has no values or not this key. */
    public static String readString(ConfigStore store, String key) {
        ConfigValues values = store.load();
        if (values == null || !values.configs.has(key) || values.configs.isNull(key)) {
            return null;
        }
        return values.configs.optString(key, null);
    }

    /** The keys of the store's values; empty when it has none. */
    public static Set<String> readKeys(ConfigStore store) {
        ConfigValues values = store.load();
        if (values == null) {
            return Collections.emptySet();
        }
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = values.configs.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    /** Notes that the key was read from these active values. */
    public void recordAccess(ConfigValues values, String key) {
        if (values != null) {
            accessedKeys.put(key, values.fetchTime);
        }
    }

    /** Warns that neither the active values nor the defaults hold the key as the type asked for. */
    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
