package subtitle;

/**
 * Which cues a SubtitleParser hands out: those from startTimeUs on (all of them when it is
 * unset, -9223372036854775807), and with outputAllCues also those before it, after the others.
 */
public final class OutputOptions {

    public final long startTimeUs;
    public final boolean outputAllCues;

    public OutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
