// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import java.util.Map;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public class Ik {
    public static void a(Ik owner) {
    }

    public static void b(Ik owner) {
    }

    public static void c(Ik owner) {
    }

    public static void a(Ik owner, Map<?, ?> values) {
    }

    public static void b(Ik owner, Map<?, ?> values) {
    }
}
