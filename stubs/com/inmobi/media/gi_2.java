// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here). Only the SDK makes these objects and posts their steps; the project names them in its
// shared task class.
package com.inmobi.media;

import java.util.Map;

public class gi_2 {

    /**
     * A step the SDK posts to run later (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(gi_2 target) {
    }

    /** Another step on the object with a flag; it too has nothing to do. */
    public static void a(gi_2 target, boolean flag) {
    }

    /** A step with a name and its values (a lambda body); it has nothing to do. */
    public static void a(String name, Map<String, String> values) {
    }

    /**
     * Values the SDK makes when first asked (initializers under R8 names). With no SDK behind the
     * stand-in there are none, so each gives null.
     */
    public static Object b(gi_2 source) {
        return null;
    }

    public static Object c(gi_2 source) {
        return null;
    }

    public static Object l(String text) {
        return null;
    }

    public static Object y() {
        return null;
    }

    public static Object A() {
        return null;
    }

    public static Object f() {
        return null;
    }
}
