// Stand-in for an internal class of the InMobi SDK under its R8 name "k3_2" (an ad SDK that cannot
// be had here); the project calls its one step below from its shared task class
// (androidx.activity.b).
package com.inmobi.media;

public final class k3_2 {

    private k3_2() {
    }

    /**
     * A step of the SDK on a U2 (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void b(U2 target) {
    }
}
