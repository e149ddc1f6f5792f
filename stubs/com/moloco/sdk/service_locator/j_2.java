// Stand-in for a service locator of the Moloco SDK under its R8 name "j_2" (an ad SDK that cannot
// be had here).
package com.moloco.sdk.service_locator;

import android.content.Context;

public final class j_2 {

    private j_2() {
    }

    /** The application context the SDK's services are made with; null before the app starts. */
    public static Context b() {
        return core.ServiceLocator.getInstance().context;
    }
}
