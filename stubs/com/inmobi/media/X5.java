// Stand-in for an internal class of the InMobi SDK under its R8 name "X5" (an ad SDK that cannot be
// had here). Only the SDK makes these objects; the project names them in its shared task class
// (androidx.activity.b).
package com.inmobi.media;

public class X5 {

    /**
     * A step of the SDK on the object (a lambda body under its R8 name). With no SDK behind the
     * stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(X5 target) {
    }

    /** The same kind of step with a name and its values; it has nothing to do either. */
    public static void a(X5 target, String name, java.util.Map<?, ?> values) {
    }

    /** The same kind of step with a JSON object; it has nothing to do either. */
    public static void a(X5 target, org.json.JSONObject json) {
    }
}
