package cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad parameters already parsed, keyed by their JSON text.
 */
public final class ParamCache {

    private static final ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();

    /**
     * The parameter parsed from this JSON text, or null when none is held.
     */
    public static Object get(String json) {
        return json == null ? null : params.get(json);
    }
}
