package core;

/**
 * String joins the log and report code uses.
 */
public final class StrBuilder {

    public static String valueOf(int value, String suffix) {
        return value + suffix;
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /** A builder holding first then second, for more to be appended. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
