package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the crash reporter's metadata of each session: its user id and its custom keys.
 */
public final class Cache {

    /** The user id of each session. */
    public final Map<String, String> userIds = new ConcurrentHashMap<>();
    /** The custom keys of each session. */
    public final Map<String, Map<String, String>> keys = new ConcurrentHashMap<>();
    /** The reporter's own keys of each session, kept apart from the app's. */
    public final Map<String, Map<String, String>> internalKeys = new ConcurrentHashMap<>();

    /** Replaces the session's user id; null drops it. */
    public void evict(String sessionId, String userId) {
        if (userId == null) {
            userIds.remove(sessionId);
        } else {
            userIds.put(sessionId, userId);
        }
    }

    /** Replaces the session's custom keys; internal ones are the reporter's own. */
    public void store(String sessionId, Map<String, String> values, boolean internal) {
        (internal ? internalKeys : keys).put(sessionId, values);
    }
}
