// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here): only the SDK makes these; the project names the type in its shared task class.
package com.inmobi.media;

import org.json.JSONObject;

public class S5 {

    /**
     * A step of the SDK with a JSON object (a lambda body under its R8 name). With no SDK behind
     * the stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(S5 target, JSONObject json) {
    }
}
