// Stand-in for the Moloco SDK's countdown state (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import countdown.CountdownDuration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A countdown in whole seconds, from its duration down to 0. */
public final class CountdownState {

    /** The seconds left. */
    public final MutableStateFlow<Integer> secondsLeft;

    public CountdownState(CountdownDuration duration) {
        secondsLeft = StateFlowKt.MutableStateFlow(Math.max(duration.seconds, 0));
    }

    /** One second has passed: one second less is left, down to 0. */
    public void tick() {
        secondsLeft.setValue(Math.max(secondsLeft.getValue() - 1, 0));
    }
}
