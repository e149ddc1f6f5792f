package yl;

/**
 * Parses HLS playlists. A media playlist is read in the context of the multivariant playlist it
 * belongs to and of the previous load of the same playlist (null on the first load), whose
 * segments a delta update leaves out.
 */
public final class p_2 implements hm.n_2 {

    /** The multivariant playlist the parsed media playlists belong to. */
    private final n_2 multivariantPlaylist;
    /** The previous load of the media playlist, or null. */
    private final k_2 previousMediaPlaylist;

    public p_2(n_2 multivariantPlaylist, k_2 previousMediaPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousMediaPlaylist = previousMediaPlaylist;
    }
}
