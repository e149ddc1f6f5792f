package subtitle;

import app.functional2.ValueConsumer;

/**
 * Parses a whole subtitle file into cues with their times.
 */
public interface SubtitleParser {

    /**
     * Parses length bytes of data from offset and hands each group of cues shown together to
     * output, as a CuesWithTiming, in the order outputOptions asks for.
     */
    void parseCues(byte[] data, int offset, int length, OutputOptions outputOptions, ValueConsumer output);

    /**
     * How the cue groups handed out go with those shown before: 1 (merge) means a group is shown
     * together with earlier groups whose times it overlaps, 2 (replace) that each group replaces
     * all cues shown before it.
     */
    int getCueReplacementBehavior();
}
