package range;

/**
 * Text ranges packed into one long: the start in the high 32 bits, the end in the low 32.
 */
public final class Ranges {

    private Ranges() {
    }

    /** start and end packed, e.g. 3 and 7 give 3 << 32 | 7. */
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
