package mediautil;

/**
 * Bytes read from a stream, with a read position and a limit that readers move as they consume
 * the data.
 */
public class SectionBytes {

    /** The bytes; only those from position up to limit are still to be read. */
    public final byte[] data;

    /** Index of the next byte to read. */
    public int position;

    /** Index just past the last valid byte. */
    public int limit;

    /** Wraps the whole array, with the position at its start. */
    public SectionBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** How many bytes are left between the position and the limit. */
    public int bytesLeft() {
        return limit - position;
    }
}
