// Stand-in for the Moloco SDK's MRAID view state (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** How an MRAID ad is shown: whether it is expanded, and its mode. */
public final class MraidEvent {

    public final boolean isExpanded;
    public final MraidMode mode;

    public MraidEvent(boolean isExpanded, MraidMode mode) {
        this.isExpanded = isExpanded;
        this.mode = mode;
    }
}
