package resolver;

/**
 * Looks values up by key.
 */
public interface Resolver {

    /** The value bound to the key; what a missing key gives is up to the resolver. */
    Object resolve(Object key);
}
