package app.text;

/**
 * Text joins for toString methods.
 */
public final class StringOutline {

    /** Appends the number and the closing text and returns the builder's whole text. */
    public static String appendTail(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
