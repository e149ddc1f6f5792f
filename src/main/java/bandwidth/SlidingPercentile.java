package bandwidth;

import java.util.ArrayList;

/**
 * The weighted bitrate samples a bandwidth estimate is taken from.
 */
public final class SlidingPercentile {

    public final ArrayList<Object> samples = new ArrayList<>();
    /** How the samples are sorted: -1 not sorted yet. */
    public int sortOrder = -1;
    /** The index the next sample gets. */
    public int nextIndex;
    /** The sum of the samples' weights. */
    public int totalWeight;
}
