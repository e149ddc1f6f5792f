// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

/**
 * Values the SDK makes when first asked (initializers under R8 names). With no SDK behind the
 * stand-in there are none, so each gives null.
 */
public class we_2 {
    public static Object a(we_2 source) {
        return null;
    }

    public static Object b(we_2 source) {
        return null;
    }

    public static Object c(we_2 source) {
        return null;
    }

    public static Object d(we_2 source) {
        return null;
    }

    public static Object e(we_2 source) {
        return null;
    }

    public static Object f(we_2 source) {
        return null;
    }

    public static Object g(we_2 source) {
        return null;
    }

    public static Object h(we_2 source) {
        return null;
    }
}
