// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here). Only the SDK makes these objects and posts their steps; the project names them in its
// shared task class.
package com.inmobi.media;

public class A0 {

    /**
     * A step the SDK posts to run later (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(A0 target) {
    }

    /**
     * Another step the SDK posts to run later (a lambda body under its R8 name); with no SDK
     * behind the stand-in it too has nothing to do.
     */
    public static void b(A0 target) {
    }
}
