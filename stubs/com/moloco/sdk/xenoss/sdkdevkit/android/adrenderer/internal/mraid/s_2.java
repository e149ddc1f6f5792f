// Stand-in for the Moloco SDK's MRAID command handler under its R8 name "s_2" (an ad SDK that
// cannot be had here): the commands parsed from an ad's mraid:// URLs are run on its scope and go
// out through its command flow to whoever acts on them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class s_2 {

    /** The scope the commands are handled on. */
    public final CoroutineScope b;

    /** The commands, in the order they are handled; emitting waits for its collectors. */
    public final MutableSharedFlow<f0_2> c;

    public s_2(CoroutineScope scope) {
        this.b = scope;
        this.c = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
