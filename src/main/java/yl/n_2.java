package yl;

/**
 * An HLS multivariant playlist: the list of variant streams a media playlist belongs to. n is the
 * empty one, used when a media playlist is loaded on its own.
 */
public final class n_2 {

    /** The empty multivariant playlist. */
    public static final n_2 n = new n_2();
}
