// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import android.content.Context;

/** Members of the SDK under R8 names. */
public final class q_2 {

    /**
     * A value the SDK makes from the context when first asked. With no SDK behind the stand-in
     * there is none, so it gives null.
     */
    public static Object a(Context context) {
        return null;
    }

    /**
     * A step of the SDK with a time and a value (a lambda body). With no SDK behind the stand-in
     * there is no ad state, so it has nothing to do.
     */
    public static void a(long time, I2 value) {
    }
}
