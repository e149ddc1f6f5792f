package trackselection;

import java.util.Comparator;

/**
 * How track candidates are ranked.
 */
public final class TrackSorter {

    /** Best first: tracks the renderer can play before the others, then in track order. */
    public static final Comparator<TrackCandidate> ORDER =
            Comparator.comparing((TrackCandidate c) -> !c.supported).thenComparingInt(c -> c.trackIndex);

    private TrackSorter() {
    }
}
