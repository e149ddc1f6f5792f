// Stand-in for a lambda of the Moloco SDK's ad renderer (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** Reads a state (kind 6, the one kind the renderer makes here): a snapshot flow's block. */
public final class WebViewStateBlock implements Function0<Object> {

    public final State<?> state;
    public final int kind;

    public WebViewStateBlock(State<?> state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
