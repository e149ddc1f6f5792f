package text;

/**
 * Checks on text.
 */
public final class TextChecks {

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text.isBlank();
    }
}
