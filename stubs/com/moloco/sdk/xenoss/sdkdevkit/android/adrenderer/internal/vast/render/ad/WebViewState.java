// Stand-in for one of the Moloco SDK's ad view states (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The ad shows its web view. */
public final class WebViewState implements AdViewState {

    public static final WebViewState INSTANCE = new WebViewState();

    private WebViewState() {
    }
}
