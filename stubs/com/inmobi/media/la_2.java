// Stand-in for an internal class of the InMobi SDK under its R8 name "la_2" (an ad SDK that cannot be
// had here). Only the SDK makes these objects; the project names them in its shared task class
// (androidx.activity.b).
package com.inmobi.media;

public class la_2 {

    /**
     * A step of the SDK on the object (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void d(la_2 target) {
    }

    /** The same kind of step with a value; it has nothing to do either. */
    public static void a(la_2 target, c6_2 value) {
    }
}
