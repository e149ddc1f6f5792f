package readiness;

/**
 * Told when a mediation adapter's ad has loaded and is held, ready to show.
 */
public interface ReadyTarget {

    /** The loaded ad has been stored. */
    void putEntry();
}
