package unit;

/**
 * A width and a height packed into one long: the width in the high 32 bits, the height in the low
 * 32.
 */
public final class PackedIntSize {

    private PackedIntSize() {
    }

    public static boolean areEqual(long size, long other) {
        return size == other;
    }

    /** The size written out, e.g. "100 x 40". */
    public static String format(long size) {
        return (int) (size >> 32) + " x " + (int) size;
    }
}
