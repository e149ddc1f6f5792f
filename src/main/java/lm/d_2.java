package lm;

/**
 * Converts the time a binary-search seek aims for into the value the stream is searched by
 * (for example a sample timestamp or a granule position).
 */
public interface d_2 {

    /** The search target for the given time, in microseconds. */
    long a(long timeUs);
}
