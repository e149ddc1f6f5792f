package gm;

import java.util.ArrayList;
import java.util.List;

import eg.p0_2;

/**
 * A track selection that adapts: among several tracks of a group it picks the one the estimated
 * bandwidth allows, and switches as the bandwidth and the buffered duration change.
 */
public final class b implements r_2 {

    /** The track group. */
    public final Object group;
    /** Indices in the group of the tracks it may select. */
    public final int[] tracks;
    /** The type of the selection (a TrackSelection.TYPE_ constant). */
    public final int type;
    /** The bandwidth estimate it selects by. */
    public final hm.c_2 bandwidthMeter;
    /** Buffered duration needed before switching to a higher quality, in ms. */
    public final long minDurationForQualityIncreaseMs;
    /** Buffered duration above which it does not switch to a lower quality, in ms. */
    public final long maxDurationForQualityDecreaseMs;
    /**
     * Buffered duration kept when discarding media for a higher quality, in ms; never below
     * {@link #minDurationForQualityIncreaseMs}.
     */
    public final long minDurationToRetainAfterDiscardMs;
    /** The tracks it may switch between, as {@link #i} gives them for its definition. */
    public final p0_2 adaptationTracks;

    public b(Object group, int[] tracks, int type, hm.c_2 bandwidthMeter, long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, p0_2 adaptationTracks) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = Math.max(minDurationToRetainAfterDiscardMs, minDurationForQualityIncreaseMs);
        this.adaptationTracks = p0_2.v(adaptationTracks);
    }

    /**
     * For each definition, in order, the tracks an adaptive selection of it may switch between: its
     * tracks when it has more than one, an empty list for a missing definition or a single track.
     */
    public static p0_2 i(p_2[] definitions) {
        List<Object> result = new ArrayList<>(definitions.length);
        for (p_2 definition : definitions) {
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
