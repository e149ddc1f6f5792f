package text;

/** StringBuilder shorthands. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding the parts in order. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the number and the closing character and returns the text: (sb "f(", 1.5f, ')') gives "f(1.5)". */
    public static String appendAndBuild(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
