// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import kotlin.Unit;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;

/**
 * Callbacks of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no
 * ad state, so they do nothing and give Unit.
 */
public class Jc {
    public static Object a(Jc owner, de_2 request, AdMetaInfo info, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object a(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object b(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object c(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object d(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object e(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object f(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object g(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object h(Jc owner, InMobiNative ad) {
        return Unit.INSTANCE;
    }
}
