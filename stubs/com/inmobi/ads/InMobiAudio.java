// Stand-in for the InMobi SDK's audio ad unit (an ad SDK that cannot be had here). Only the SDK
// makes these objects and posts their steps; the project names them in its shared task class.
package com.inmobi.ads;

public class InMobiAudio {

    /**
     * A step the SDK posts to run later (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(InMobiAudio ad) {
    }
}
