package extractor;

/**
 * The seek map an extractor hands its output for a stream it cannot seek in: only the stream's
 * duration is known, and playback can only start from the beginning.
 */
public final class SeekMapOutput {

    /** The stream's duration in microseconds, or -9223372036854775807 when it is not known. */
    public final long durationUs;

    public SeekMapOutput(long durationUs) {
        this.durationUs = durationUs;
    }
}
