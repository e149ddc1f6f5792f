// Stand-in for the Moloco SDK's MRAID controller under its R8 name "w_2" (an ad SDK that cannot be
// had here): the events of its ad go out through its event flow, and a clicked URL goes to its
// click listener (SwitchFunction's opcode 24).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class w_2 {

    /** The scope the controller's work runs on. */
    public final CoroutineScope b;

    /** Whom a clicked URL goes to; null until one is set. */
    public ClickListener d;

    /** The ad's events, in the order they happen; emitting waits for its collectors. */
    public final MutableSharedFlow<x_2> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public w_2(CoroutineScope scope) {
        this.b = scope;
    }

    /** Takes the URLs the ad's user clicks. */
    public interface ClickListener {

        void a(String url);
    }
}
