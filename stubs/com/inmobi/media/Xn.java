// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here). Only the SDK makes these objects and posts their steps; the project names them in its
// shared task class.
package com.inmobi.media;

public class Xn {

    /**
     * A step the SDK posts to run later (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void c(Xn target) {
    }

    /**
     * Values the SDK makes when first asked (initializers under R8 names). With no SDK behind the
     * stand-in there are none, so each gives null.
     */
    public static Object a(Xn source) {
        return null;
    }

    public static Object b(Xn source) {
        return null;
    }
}
