// Stand-in for the Moloco SDK's MRAID ad events under their R8 name "x_2" (an ad SDK that cannot be
// had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** An event of an MRAID ad; the project's code reports only the click-through. */
public enum x_2 {
    ClickThrough
}
