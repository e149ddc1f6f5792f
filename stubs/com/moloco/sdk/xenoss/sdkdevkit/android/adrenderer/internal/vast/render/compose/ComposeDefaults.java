// Stand-in for the defaults of the Moloco SDK's VAST ad composables (an ad SDK that cannot be had
// here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** Defaults shared by the ad composables. */
public final class ComposeDefaults {

    /** The stability bits of the composables' parameters (0: all stable). */
    public static final int stability = 0;

    private ComposeDefaults() {
    }
}
