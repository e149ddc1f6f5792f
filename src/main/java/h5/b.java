package h5;

import java.util.ArrayList;
import java.util.List;

import eg.p0_2;

/**
 * A track selection that adapts: among several tracks of a group it picks the one the estimated
 * bandwidth allows, and switches as the bandwidth and the buffered duration change.
 */
public final class b implements t_2 {

    /** The track group. */
    public final Object group;
    /** Indices in the group of the tracks it may select. */
    public final int[] tracks;

    public b(Object group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }

    /**
     * For each definition, in order, the tracks an adaptive selection of it may switch between: its
     * tracks when it has more than one, an empty list for a missing definition or a single track.
     */
    public static p0_2 d(r_2[] definitions) {
        List<Object> result = new ArrayList<>(definitions.length);
        for (r_2 definition : definitions) {
            List<Object> tracks = new ArrayList<>();
            if (definition != null && definition.b.length > 1) {
                for (int track : definition.b) {
                    tracks.add(track);
                }
            }
            result.add(p0_2.v(tracks));
        }
        return p0_2.v(result);
    }
}
