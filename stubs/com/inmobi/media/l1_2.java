// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import kotlin.Unit;

/**
 * Callbacks of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no
 * ad state, so they do nothing and give Unit.
 */
public class l1_2 {
    public static Object a(l1_2 owner, c6_2 value) {
        return Unit.INSTANCE;
    }
}
