package types;

/**
 * Enums that R8 turned into ints (enum unboxing): a constant is its ordinal plus one, and 0 stands
 * for null.
 */
public final class IntEnum {

    private IntEnum() {
    }

    /** The constants of an unboxed enum of count constants, in order: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
