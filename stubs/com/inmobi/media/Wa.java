// Stand-in for an internal class of the InMobi SDK under its R8 name "Wa" (an ad SDK that cannot be
// had here). Only the SDK makes these objects; the project names them in its shared callback
// class (app.moloco.adapter.CallbackRouter).
package com.inmobi.media;

import java.util.Map;

public class Wa {

    /**
     * A step of the SDK on the object with a name and its values (a lambda body under its R8
     * name). With no SDK behind the stand-in there is no ad state, so the step has nothing to do.
     */
    public static void a(Wa target, String name, Map<?, ?> values) {
    }
}
