// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public class mh_2 {
    public static void a(Function1<?, ?> callback, mh_2 target) {
    }

    public static void b(Function1<?, ?> callback, mh_2 target) {
    }
}
