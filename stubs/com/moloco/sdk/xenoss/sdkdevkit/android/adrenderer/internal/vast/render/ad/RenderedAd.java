// Stand-in for an ad the Moloco SDK's VAST renderer has made ready to show (an ad SDK that cannot
// be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastData;

/** A video ad ready to show: what it plays and whether its sound is off. */
public final class RenderedAd {

    /** The VAST of the video. */
    public final VastData vast;

    /** Whether the video plays without sound; the mute toggle flips it. */
    public boolean muted;

    public RenderedAd(VastData vast, boolean muted) {
        this.vast = vast;
        this.muted = muted;
    }
}
