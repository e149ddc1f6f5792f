package core;

/**
 * String joins the log and report code uses.
 */
public final class StrBuilder {

    public static String valueOf(int value, String suffix) {
        return value + suffix;
    }
}
