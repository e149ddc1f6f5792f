package player;

/**
 * Text joins and value checks.
 */
public final class Tags {

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Throws NullPointerException when value is null. */
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
