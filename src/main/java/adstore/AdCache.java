package adstore;

import java.util.HashMap;
import java.util.Map;

/**
 * The loaded ads that wait to be shown, each under the key of the request that loaded it.
 */
public final class AdCache {

    public final Map<String, Object> ads = new HashMap<>();
}
