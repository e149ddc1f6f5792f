// Stand-in for the InMobi SDK's timeout configuration model (an ad SDK that cannot be had here).
package com.inmobi.unification.sdk.model.initialization;

import org.json.JSONObject;

/** The SDK's timeouts, as its init response gives them. */
public final class TimeoutConfigurations {

    /**
     * A step of the SDK with a JSON object and a number (a lambda body under its R8 name). With no
     * SDK behind the stand-in there is no configuration to read, so it has nothing to do.
     */
    public static void a(JSONObject json, int value) {
    }
}
