package flow;

/**
 * Holds one value that other threads may replace; readers get the latest one.
 */
public interface AtomicHolder<T> {

    /** The value held now. */
    T getValue();
}
