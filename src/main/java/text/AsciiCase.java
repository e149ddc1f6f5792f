package text;

/**
 * Case changes of ASCII letters only, the same in every locale.
 */
public final class AsciiCase {

    private AsciiCase() {
    }

    /** The text with a to z made A to Z; other characters stay. */
    public static String toUpper(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 'a' && c <= 'z') {
                chars[i] = (char) (c - ('a' - 'A'));
            }
        }
        return new String(chars);
    }

    /** The text with A to Z made a to z; other characters stay. */
    public static String toLowerCase(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 'A' && c <= 'Z') {
                chars[i] = (char) (c + ('a' - 'A'));
            }
        }
        return new String(chars);
    }
}
