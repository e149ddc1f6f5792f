// Stand-in for one of the Moloco SDK's ad view states (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The ad shows static content: an image. */
public final class StaticContentState implements AdViewState {

    /** The image shown (a bitmap or drawable). */
    public final Object content;

    public StaticContentState(Object content) {
        this.content = content;
    }
}
