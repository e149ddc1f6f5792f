// Stand-in for the Moloco SDK's MRAID display mode (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** The mode an MRAID ad is shown in; None until the ad asks for another. */
public enum MraidMode {
    None
}
