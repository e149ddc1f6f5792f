package inject;

/**
 * Provides a value of type T, for dependency wiring.
 */
public interface ValueProvider<T> {

    T get();
}
