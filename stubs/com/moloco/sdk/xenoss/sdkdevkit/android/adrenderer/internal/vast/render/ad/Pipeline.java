// Stand-in for the Moloco SDK's ad view pipeline (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The ad view model the MRAID screen shows: the ad's state, idle until the ad sets another. */
public final class Pipeline implements AdViewModel {

    public final MutableStateFlow<AdViewState> adState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
}
