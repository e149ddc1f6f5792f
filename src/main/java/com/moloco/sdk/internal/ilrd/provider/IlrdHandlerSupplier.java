/*
 * Produces read-only views of the flows held in an IlrdHandlerState, chosen by the index fixed at
 * construction. Each call wraps the holder the state has at that moment, so callers can observe
 * values but cannot emit through the view.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

/**
 * Initializer supplier for IlrdHandlerState.
 * Index 0 wraps the mutable state holder; any other index wraps the shared holder.
 */
public final class IlrdHandlerSupplier implements Function0 {

    public final int index;
    public final IlrdHandlerState state;

    public IlrdHandlerSupplier(IlrdHandlerState ilrdHandlerState, int i) {
        this.index = i;
        this.state = ilrdHandlerState;
    }

    @Override
    public final Object invoke() {
        IlrdHandlerState ilrdHandlerState = this.state;
        // For example, index 0 gives a StateFlow view of mutableState, while 1, -1 or 5 all fall
        // to the SharedFlow view of mutableShared.
        switch (this.index) {
            case 0:
                MutableStateFlow casReference = ilrdHandlerState.mutableState;
                return FlowKt.asStateFlow(casReference);
            default:
                MutableSharedFlow shared = ilrdHandlerState.mutableShared;
                return FlowKt.asSharedFlow(shared);
        }
    }
}
