package d6;

import java.io.IOException;

/**
 * Seeks within an Ogg stream for its reader: works out where to read next for a seek and gives the
 * extractor the stream's seek map.
 */
public interface h_2 {

    /**
     * Reads on towards the current seek target: the byte position the input must go to next, or a
     * negative value (-1) when there is nowhere to go.
     */
    long e(l5.s_2 input) throws IOException;

    /** Starts a seek to the granule position. */
    void startSeek(long targetGranule);

    /** The seek map the extractor publishes for the stream. */
    l5.c0_2 createSeekMap();
}
