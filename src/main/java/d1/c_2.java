package d1;

/**
 * A persistent hash map: an immutable map whose changes make new maps sharing the unchanged parts of
 * the old one's hash trie. Keys are compared with equals; null is a valid key and value.
 */
public final class c_2 {

    /** The empty map. */
    public static final c_2 c = new c_2(TrieNode.EMPTY, 0);

    /** The root of the hash trie. */
    public final TrieNode a;
    /** The number of entries. */
    public final int b;

    public c_2(TrieNode root, int size) {
        this.a = root;
        this.b = size;
    }

    /** The value stored for the key, or null when there is none. */
    public Object get(Object key) {
        return a.get(key == null ? 0 : key.hashCode(), key, 0);
    }

    /**
     * A map with the key mapped to the value; this map itself when it already holds exactly that
     * value for the key.
     */
    public c_2 a(Object key, Object value) {
        TrieNode.PutResult result = a.put(key == null ? 0 : key.hashCode(), key, value, 0);
        if (result == null) {
            return this;
        }
        return new c_2(result.node, b + result.sizeDelta);
    }
}
