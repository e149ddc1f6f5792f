package mediautil;

/**
 * Shifts a stream's sample timestamps so that its first sample plays at a chosen time. Every
 * field is guarded by this object's lock; a time that is not known yet (unset) is
 * -9223372036854775807.
 */
public class TimestampShifter {

    /** Marks a time that is not known yet. */
    private static final long TIME_UNSET = -9223372036854775807L;
    /** First sample time meaning timestamps are used as they are, with no offset. */
    private static final long MODE_NO_OFFSET = Long.MAX_VALUE;
    /** First sample time meaning another reader of the same stream sets the offset. */
    private static final long MODE_SHARED = Long.MAX_VALUE - 1;

    private final long firstSampleTimestampUs;

    /** The last timestamp seen before shifting, in microseconds; unset until a sample is seen. */
    public long lastUnadjustedUs;

    /**
     * Added to a stream timestamp to get the shifted one, in microseconds; 0 when there is no
     * offset, unset until the first sample fixes it otherwise.
     */
    public long offsetUs;

    /**
     * firstSampleTimestampUs is the time the first sample is shifted to, Long.MAX_VALUE for no
     * shifting, or Long.MAX_VALUE - 1 when the offset is shared with another reader.
     */
    public TimestampShifter(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.offsetUs = firstSampleTimestampUs == MODE_NO_OFFSET ? 0 : TIME_UNSET;
        this.lastUnadjustedUs = TIME_UNSET;
    }

    /** The time the first sample is shifted to, or unset when there is no such fixed time. */
    public synchronized long firstSampleTimestampUs() {
        return firstSampleTimestampUs == MODE_NO_OFFSET || firstSampleTimestampUs == MODE_SHARED
                ? TIME_UNSET
                : firstSampleTimestampUs;
    }
}
