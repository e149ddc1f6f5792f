package com.moloco.sdk.internal.ilrd.provider;

import gs.g1_2;
import gs.h1_2;
import gs.m1_2;
import gs.z1_2;

import kotlin.jvm.functions.Function0;

/**
 * Initializer supplier for IlrdProviderState.
 * Index 0 wraps the mutable state holder; any other index wraps the shared holder.
 */
public final class IlrdProviderSupplier implements Function0 {

    public final int index;
    public final IlrdProviderState state;

    public IlrdProviderSupplier(IlrdProviderState ilrdProviderState, int i) {
        this.index = i;
        this.state = ilrdProviderState;
    }

    @Override
    public final Object invoke() {
        IlrdProviderState ilrdProviderState = this.state;
        // Only 0 selects the state holder; every other index, negatives included, selects the
        // shared one. Each call builds a new wrapper.
        switch (this.index) {
            case 0:
                z1_2 casReference = ilrdProviderState.mutableState;
                return new h1_2(casReference);
            default:
                m1_2 shared = ilrdProviderState.mutableShared;
                return new g1_2(shared);
        }
    }
}
