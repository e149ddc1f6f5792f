package worker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The metadata of a cached key: raw values by name, fixed once made.
 */
public final class Metadata {

    public static final Metadata EMPTY = new Metadata(Collections.emptyMap());

    public final Map<String, byte[]> values;

    public Metadata(Map<String, byte[]> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
