package n6;

/**
 * Reader of DTS audio.
 */
public final class g_2 extends AudioStreamReader {

    /** The largest frame header expected: 4096 for DTS, 5408 for DTS-UHD. */
    public final int maxHeaderSize;

    public g_2(String language, int roleFlags, int maxHeaderSize) {
        super(language, roleFlags);
        this.maxHeaderSize = maxHeaderSize;
    }
}
