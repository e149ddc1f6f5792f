// Stand-in for the UI state of a Moloco native ad (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderedAd;

/** Holds what a native ad's view shows: its rendered video ad, null until one is rendered. */
public final class NativeAdState {

    public RenderedAd renderedAd;
}
