package locals;

import java.util.HashMap;
import java.util.Map;

/** Compose's ModifierLocalReadScope: the modifier locals the nodes around a modifier provide. */
public final class LocalReadScope {
    /** The values provided, by key. */
    public final Map<LocalKey, Object> provided = new HashMap<>();

    /** The value of key here: the one provided, or its default. */
    public Object read(LocalKey key) {
        return provided.containsKey(key) ? provided.get(key) : key.defaultFactory.invoke();
    }
}
