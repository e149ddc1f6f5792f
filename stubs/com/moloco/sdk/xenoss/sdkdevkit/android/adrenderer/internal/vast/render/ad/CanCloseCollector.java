// Stand-in for a flow collector of the Moloco SDK's ad renderer (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Sets each value it collects into a flag (kind 1, the one kind the renderer makes here): whether an ad can be closed. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CanCloseCollector implements FlowCollector<Object> {

    public final MutableStateFlow canClose;
    public final int kind;

    public CanCloseCollector(MutableStateFlow canClose, int kind) {
        this.canClose = canClose;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        canClose.setValue(value);
        return Unit.INSTANCE;
    }
}
