package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import z0.j1_2;

/**
 * The effect of the full-screen web view screen (a suspend block on the composition's scope):
 * from then on, whether the ad can be closed follows the screen's state into the ad's flag
 * (WebViewCollector), so that closing is allowed once the screen's countdown allows it.
 */
@SuppressWarnings("rawtypes")
public final class FlowStateCollector implements Function2<Object, Object, Object> {

    public final j1_2 state;
    public final MutableStateFlow canClose;

    /** completion is the continuation of a copy made for one run; null for the block itself. */
    public FlowStateCollector(j1_2 state, MutableStateFlow canClose, Continuation<?> completion) {
        this.state = state;
        this.canClose = canClose;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return WebViewCollectorKt.WebViewCollector(state, canClose, (Continuation) continuation);
    }
}
