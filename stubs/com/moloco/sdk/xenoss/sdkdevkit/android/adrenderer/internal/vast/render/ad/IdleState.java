// Stand-in for one of the Moloco SDK's ad view states (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The ad has nothing to show yet. */
public final class IdleState implements AdViewState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
