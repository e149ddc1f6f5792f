package em;

/**
 * Walks the media chunks that a track can load next, one at a time, for a track selection to
 * consider.
 */
public interface p_2 {

    /** Moves to the next chunk; false when there is none. */
    boolean next();

    /** Start time of the current chunk in microseconds; throws when there is no current chunk. */
    long g();

    /** End time of the current chunk in microseconds; throws when there is no current chunk. */
    long h();

    /** Whether the iteration has gone past the last chunk. */
    boolean o();
}
