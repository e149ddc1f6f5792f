package util.time;

/**
 * A point in time read from a TimeSource, as the source's reading in nanoseconds; points of one
 * source compare with each other.
 */
public final class TimePoint {
    public final long nanos;

    public TimePoint(long nanos) {
        this.nanos = nanos;
    }
}
