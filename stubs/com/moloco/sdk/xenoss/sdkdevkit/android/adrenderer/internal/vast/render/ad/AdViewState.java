// Stand-in for the Moloco SDK's ad view states (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** What an ad screen shows: nothing (EmptyState), not yet (IdleState), its web view or static content. */
public interface AdViewState {
}
