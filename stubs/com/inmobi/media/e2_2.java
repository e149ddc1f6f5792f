// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public class e2_2 {
    public static void a(e2_2 target, AdMetaInfo info) {
    }

    public static void b(e2_2 target, AdMetaInfo info) {
    }
}
