// Stand-in for the Moloco SDK's VAST tracker under its R8 name "c0_2" (an ad SDK that cannot be
// had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

/** One VAST tracking URL, called when its event happens. */
public final class c0_2 {

    /** The URL to call. */
    public final String b;

    public c0_2(String url) {
        this.b = url;
    }
}
