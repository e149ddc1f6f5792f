package binding;

/**
 * A key bound to the source its value is looked up in: the source (a resolver.Resolver) gives the
 * value for the key when asked.
 */
public final class KeyedBinding {

    /** Where the value is looked up. */
    public final Object source;
    private final Object key;

    public KeyedBinding(Object source, Object key) {
        this.source = source;
        this.key = key;
    }

    /** The key the value is looked up under. */
    public Object key() {
        return key;
    }
}
