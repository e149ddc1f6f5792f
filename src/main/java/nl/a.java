package nl;

/**
 * Decodes metadata (ID3 tags, event messages, splice commands, ICY headers, application
 * information tables) from the samples of a metadata track.
 */
public interface a {

    /** A point packed into a long (Compose's Offset): x's float bits high, y's low. */
    static long m(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
