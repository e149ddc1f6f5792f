// Stand-in for a class of the Moloco SDK's publisher package under its R8 name "p1_2" (an ad SDK
// that cannot be had here): an ad that tells its load listener.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2;

public class p1_2 {

    /** Hears how loading the ad's creative ends. */
    public final g_2 k;

    public p1_2(g_2 loadListener) {
        this.k = loadListener;
    }
}
