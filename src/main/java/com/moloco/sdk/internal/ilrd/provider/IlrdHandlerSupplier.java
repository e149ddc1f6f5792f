package com.moloco.sdk.internal.ilrd.provider;

import gs.g1_2;
import gs.h1_2;
import gs.m1_2;
import gs.z1_2;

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
        // Index 0 picks the state holder; any other value, negative ones too, picks the shared
        // holder. A fresh wrapper is built per call.
        switch (this.index) {
            case 0:
                z1_2 casReference = ilrdHandlerState.mutableState;
                return new h1_2(casReference);
            default:
                m1_2 shared = ilrdHandlerState.mutableShared;
                return new g1_2(shared);
        }
    }
}
