package yl;

/**
 * Makes the parsers of HLS playlists.
 */
public interface q_2 {

    /** A parser for a playlist loaded on its own, with no multivariant playlist around it. */
    hm.n_2 i();

    /**
     * A parser for a media playlist of the multivariant playlist, given the previous load of the
     * same media playlist (null if none).
     */
    hm.n_2 r(n_2 multivariantPlaylist, k_2 previousMediaPlaylist);
}
