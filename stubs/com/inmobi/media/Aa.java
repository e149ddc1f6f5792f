// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * Callbacks of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no
 * ad state, so they do nothing and give Unit.
 */
public class Aa {
    public static Object a(Aa owner, String name, Deferred<?> result, Throwable error) {
        return Unit.INSTANCE;
    }
}
