// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public class kk_2 {
    public static void a(kk_2 target, I2 value) {
    }
}
