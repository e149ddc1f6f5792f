// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

/**
 * Values the SDK makes when first asked (initializers under R8 names). With no SDK behind the
 * stand-in there are none, so each gives null.
 */
public final class j9_2 {
    public static Object a() {
        return null;
    }
}
