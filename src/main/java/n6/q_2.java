package n6;

/**
 * Reader of H.264 video; its SEI messages go to the caption reader.
 */
public final class q_2 implements ElementaryStreamReader {

    public final y7.b seiReader;
    /** Whether I slices without an IDR count as key frames. */
    public final boolean allowNonIdrKeyframes;
    /** Whether access units are found from the slices rather than from delimiters. */
    public final boolean detectAccessUnits;

    public q_2(y7.b seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
