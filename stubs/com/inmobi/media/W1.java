// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here). Only the SDK makes these objects and posts their steps; the project names them in its
// shared task class.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class W1 {

    /**
     * A step the SDK posts to run later (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(W1 target) {
    }

    /** Steps the SDK posts with a loaded ad's info; they have nothing to do either. */
    public static void a(W1 target, AdMetaInfo info) {
    }

    public static void b(W1 target, AdMetaInfo info) {
    }
}
