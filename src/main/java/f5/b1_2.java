package f5;

import java.io.IOException;

/**
 * A stream of media samples that a renderer reads from, one sample at a time.
 */
public interface b1_2 {

    /**
     * Reads the next format change or sample into the holder or buffer, as the flags ask; the kind
     * of result read (a C.RESULT_ constant: -4 a buffer, -5 a format, -3 nothing).
     */
    int l(oa.b formatHolder, x4.f_2 buffer, int readFlags);

    /** Whether a sample or the end of the stream can be read now. */
    boolean isReady();

    /** Throws the error that keeps the stream from being read, if there is one. */
    void maybeThrowError() throws IOException;

    /** Skips samples up to the position; how many were skipped. */
    int skipData(long positionUs);
}
