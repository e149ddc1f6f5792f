package gm;

/**
 * A track selection of a single track, which never changes.
 */
public final class s_2 implements r_2 {

    /** Index in the group of the selected track. */
    public final int track;
    /** The type of the selection (a TrackSelection.TYPE_ constant). */
    public final int type;
    /** The track group. */
    public final Object group;

    public s_2(int track, int type, Object group) {
        this.track = track;
        this.type = type;
        this.group = group;
    }
}
