// Stand-in for one of the Moloco SDK's ad view states (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The ad shows nothing. */
public final class EmptyState implements AdViewState {

    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
