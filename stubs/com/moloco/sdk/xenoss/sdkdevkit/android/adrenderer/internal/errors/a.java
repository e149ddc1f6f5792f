// Stand-in for the Moloco SDK's load timeout errors under their R8 name "a" (an ad SDK that cannot
// be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** A banner load that ran out of time, by the kind of creative it was loading. */
public enum a {
    VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR
}
