package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom keys the crash reporter attaches to reports. Read and written under its own lock.
 */
public final class Bucket {

    public final Map<String, String> values = new HashMap<>();
}
