// Stand-in for a service of the Moloco SDK's metrics library (ACM) under its R8 name "e_2" (an ad
// SDK that cannot be had here): it holds the context the device's system services are looked up
// in.
package com.moloco.sdk.acm.services;

import android.content.Context;

public final class e_2 {

    /** The application context. */
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }
}
