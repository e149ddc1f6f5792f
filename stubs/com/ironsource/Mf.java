// Stand-in for an internal class of the ironSource SDK under its R8 name (an ad SDK that cannot be
// had here). Only the SDK makes these objects and posts their steps; the project names them in its
// shared task class.
package com.ironsource;

public class Mf {

    /**
     * A step the SDK posts to run later (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void f(Mf target) {
    }

    /**
     * A step the SDK posts for a Q8 object (a lambda body under its R8 name). With no SDK behind
     * the stand-in there is no ad state, so the step has nothing to do.
     */
    public static void b(Q8 target) {
    }
}
