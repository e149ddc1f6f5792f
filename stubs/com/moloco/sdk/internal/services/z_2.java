// Stand-in for a device-info service of the Moloco SDK under its R8 name "z_2" (an ad SDK that
// cannot be had here): it holds the context the screen's configuration is read from.
package com.moloco.sdk.internal.services;

import android.content.Context;

public final class z_2 {

    /** The application context. */
    public final Context a;

    public z_2(Context context) {
        this.a = context;
    }
}
