/*
 * Small string helpers: suffix-based type codes for keys, and null-or-empty tests.
 */
package app.support;

import java.util.regex.Pattern;

public abstract class StringUtil {

    public static final StringBuilder buffer = new StringBuilder();

    static {
        Pattern.compile("[0-9]*");
    }


    /**
     * Maps the key's suffix to 1 (_int) through 5 (_json) and anything else to 6. A null key
     * throws.
     */
    public static int getSuffixType(String key) {
        if (key.endsWith("_int")) return 1;
        if (key.endsWith("_long")) return 2;
        if (key.endsWith("_double")) return 3;
        if (key.endsWith("_bool")) return 4;
        if (key.endsWith("_json")) return 5;
        return 6;
    }


    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Also returns true when the text NullOrEmpty appears anywhere in the value.
     */
    public static boolean isNullOrEmptyLiteral(String value) {
        if (isNullOrEmpty(value))
            return true;
        return value.contains("NullOrEmpty");
    }
}
