package app.text.layout;

/**
 * A range of text (a selection or a composition) packed as range.Ranges packs it: start in the
 * high 32 bits, end in the low 32. The end may be before the start (a selection made backwards).
 */
public final class PackedRange {

    /** The empty range at offset 0. */
    public static final long defaultRange = 0L;

    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }

    public int getStart() {
        return (int) (packed >> 32);
    }

    public int getEnd() {
        return (int) packed;
    }

    /** The range written out, e.g. "TextRange(3, 7)". */
    public static String describe(long packed) {
        return "TextRange(" + (int) (packed >> 32) + ", " + (int) packed + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedRange && ((PackedRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return describe(packed);
    }
}
