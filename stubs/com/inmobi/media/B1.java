// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here): the step that takes the app set ID Play services gives.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public final class B1 {

    private B1() {
    }

    /** Hands the result of the app set ID task to the callback that asked for it. */
    public static void a(Function1<Object, Object> callback, Object result) {
        callback.invoke(result);
    }
}
