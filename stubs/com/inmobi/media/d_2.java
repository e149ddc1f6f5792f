// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

/** A helper of the SDK under its R8 name. */
public final class d_2 {

    /** Runs the action the SDK was handed and gives its result. */
    public static Object b(Function0<?> action) {
        return action.invoke();
    }
}
