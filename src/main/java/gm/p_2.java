package gm;

/**
 * What a track selection is made from: a group of tracks, the tracks of it that may be selected,
 * and the selection's type.
 */
public final class p_2 {

    /** The track group. */
    public final Object a;
    /** Indices in the group of the tracks that may be selected. */
    public final int[] b;
    /** The type of the selection (a TrackSelection.TYPE_ constant). */
    public final int c;

    public p_2(Object group, int[] tracks, int type) {
        this.a = group;
        this.b = tracks;
        this.c = type;
    }
}
