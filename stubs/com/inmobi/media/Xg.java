// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

import kotlin.jvm.functions.Function1;
import android.view.View;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public final class Xg {
    public static void a(Function1<?, ?> callback, View view) {
    }

    public static void b(Function1<?, ?> callback, View view) {
    }

    public static void c(Function1<?, ?> callback, View view) {
    }

    public static void d(Function1<?, ?> callback, View view) {
    }

    public static void e(Function1<?, ?> callback, View view) {
    }

    public static void f(Function1<?, ?> callback, View view) {
    }

    public static void g(Function1<?, ?> callback, View view) {
    }

    public static void h(Function1<?, ?> callback, View view) {
    }
}
