// Stand-in for BidMachine's Debugger (an ad SDK that cannot be had here): its debug features are on
// in a debuggable build of the app.
package io.bidmachine;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class Debugger {

    /** Whether the debug features are on; set by setup. */
    public static volatile boolean enabled;

    private Debugger() {
    }

    public static void setup(Context context) {
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
