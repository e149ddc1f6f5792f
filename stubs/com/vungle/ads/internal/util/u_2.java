// Stand-in for a Vungle SDK helper under its R8 name (an ad SDK that cannot be had here).
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public final class u_2 {

    private u_2() {
    }

    /** Hands the value to the callback. */
    public static void a(String value, Function1 callback) {
        callback.invoke(value);
    }
}
