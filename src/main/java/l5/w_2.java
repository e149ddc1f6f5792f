package l5;

/**
 * The seek map of a stream that cannot be sought: playback can only start from its beginning.
 */
public final class w_2 implements c0_2 {

    /** The stream's duration in microseconds, or C.TIME_UNSET (-9223372036854775807) if unknown. */
    private final long durationUs;

    public w_2(long durationUs) {
        this.durationUs = durationUs;
    }
}
