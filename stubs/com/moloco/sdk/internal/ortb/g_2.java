// Stand-in for the Moloco SDK's string helpers under their R8 name (the same work as
// CommonUtils in this package, which is not in the build yet).
package com.moloco.sdk.internal.ortb;

public final class g_2 {

    /** Appends the error's message and returns the builder's whole text. */
    public static String e(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }

    public static String h(String first, String second) {
        return first + second;
    }

    /** The text followed by the builder's whole text. */
    public static String j(String text, StringBuilder builder) {
        return text + builder;
    }

    public static String g(String text, int value) {
        return text + value;
    }

    /** The third text followed by the first and the second. */
    public static String x(String first, String second, String third) {
        return third + first + second;
    }
}
