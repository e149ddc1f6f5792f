package extractor;

import java.io.IOException;

/**
 * The bytes of a media stream as an extractor reads them: a read position that reads and skips
 * move on, and a peek position, ahead of it, that peeks move on without consuming anything. The
 * read methods throw EOFException when the stream ends before the bytes asked for.
 */
public interface ExtractorInput {

    /** Reads exactly length bytes into target from offset, moving the read position on. */
    void readFully(byte[] target, int offset, int length) throws IOException;

    /** Skips exactly length bytes, moving the read position on. */
    void skipFully(int length) throws IOException;

    /**
     * Copies the next length bytes after the peek position into target from offset and moves the
     * peek position on; the read position stays.
     */
    void peekFully(byte[] target, int offset, int length) throws IOException;

    /** Moves the peek position on by length bytes without copying them. */
    void advancePeekPosition(int length) throws IOException;

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();

    /**
     * Copies up to length bytes after the peek position into target from offset and moves the
     * peek position on by as many; returns how many were copied, or -1 when the stream has ended.
     */
    int peek(int offset, int length, byte[] target) throws IOException;

    /** The read position: how many bytes of the stream lie before it. */
    long getPosition();

    /** The peek position, at or after the read position. */
    long getPeekPosition();

    /** The length of the whole stream in bytes, or -1 when it is not known. */
    long getLength();
}
