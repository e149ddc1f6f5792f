package text;

/**
 * StringBuilder shorthand for log headers.
 */
public final class Tags {

    private Tags() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
