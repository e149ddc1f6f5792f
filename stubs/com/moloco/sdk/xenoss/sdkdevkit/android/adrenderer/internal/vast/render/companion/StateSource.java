// Stand-in for the Moloco SDK's source of a countdown's state (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import kotlinx.coroutines.flow.StateFlow;

/** Gives the state of a countdown and starts it again. */
public interface StateSource {

    /** The countdown's state: an ActiveState while it runs, IdleState once it is over. */
    StateFlow<?> state();

    /** Starts the countdown again from its full length. */
    void reset();
}
