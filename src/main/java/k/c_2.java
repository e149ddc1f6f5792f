package k;

/**
 * The values of an enum that R8 has turned into ints: ordinal + 1 stands for each constant, 0 for
 * null.
 */
public final class c_2 {

    private c_2() {
    }

    /** The values of an enum of count constants, in order: 1 to count. */
    public static int[] f(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
