package player;

/**
 * Text joins.
 */
public final class Tags {

    public static String concat(String first, String second) {
        return first + second;
    }
}
