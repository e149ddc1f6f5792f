// Stand-in for the Moloco SDK's ad view model type (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The model behind a full-screen ad screen; Pipeline is the kind the screens show. */
public interface AdViewModel {
}
