package arrays;

/**
 * Copies of array ranges, as Kotlin's copyInto makes them.
 */
public final class ArrayHelpers {

    private ArrayHelpers() {
    }

    /**
     * Copies src[start, end) into dest from destOffset on. The two may be one array and the
     * ranges may overlap: the copy is made as if through a temporary array.
     */
    public static void copyRange(Object[] src, int destOffset, Object[] dest, int start, int end) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /**
     * Copies the start of src, up to end, into dest from destOffset on, with Kotlin's defaults for
     * the arguments the defaults mask names: 2 destOffset (0), 8 end (the length of src). The copy
     * always begins at the first element of src (mask bit 4, the default start). The mask 6 copies
     * src[0, end) to the start of dest.
     */
    public static void copyRangeDefault(Object[] src, Object[] dest, int destOffset, int end, int defaults) {
        int offset = (defaults & 2) != 0 ? 0 : destOffset;
        int stop = (defaults & 8) != 0 ? src.length : end;
        System.arraycopy(src, 0, dest, offset, stop);
    }
}
