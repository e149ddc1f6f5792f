// Stand-in for an internal class of the InMobi SDK under its R8 name "a2_2" (an ad SDK that cannot be
// had here). Only the SDK makes these objects; the project names them in its shared task class
// (androidx.activity.b).
package com.inmobi.media;

public class a2_2 {

    /**
     * A step of the SDK on the object (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void e(a2_2 target) {
    }

    /** More steps of the SDK on the object; they have nothing to do either. */
    public static void a(a2_2 target) {
    }

    public static void b(a2_2 target) {
    }

    public static void c(a2_2 target) {
    }

    public static void d(a2_2 target) {
    }

    public static void f(a2_2 target) {
    }

    public static void a(a2_2 target, c6_2 value) {
    }
}
