// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public final class ni_2 {
    public static void a(po_2 owner, Hi message, oi_2 id, gi_2 handler) {
    }

    public static void b(po_2 owner, Hi message, oi_2 id, gi_2 handler) {
    }
}
