package flow;

/**
 * A holder whose value is replaced by compare-and-set, so that concurrent updates do not overwrite
 * each other: an update built from a value read wins only if that value is still the one held.
 */
public interface CasReference<T> extends AtomicHolder<T> {

    /**
     * Replaces the value by update only if the value held is expect (the same object); returns
     * whether it did.
     */
    boolean compareAndSet(T expect, T update);
}
