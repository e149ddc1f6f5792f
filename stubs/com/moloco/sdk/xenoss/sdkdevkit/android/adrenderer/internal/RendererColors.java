// Stand-in for the Moloco SDK's ad renderer colours (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** The colours the renderer draws its controls with (ARGB). */
public final class RendererColors {

    /** The colour of icons and text drawn over the ad. */
    public final long foreground;

    /** The colour behind the controls. */
    public final long background;

    public RendererColors(long foreground, long background) {
        this.foreground = foreground;
        this.background = background;
    }
}
