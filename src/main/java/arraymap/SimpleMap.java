package arraymap;

import java.util.HashMap;

/**
 * The key-value map of the app's collections (androidx's SimpleArrayMap), here a hash map: the
 * dependency graph keeps each node's list of dependencies in one.
 */
public final class SimpleMap<K, V> extends HashMap<K, V> {
}
