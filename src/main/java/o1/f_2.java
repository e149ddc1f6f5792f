package o1;

/** Reads a size packed into a long (Compose's Size): the width's float bits high, the height's low. */
public final class f_2 {

    private f_2() {
    }

    /** The width. */
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    /** The height. */
    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
