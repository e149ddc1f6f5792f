/*
 * Holds the suspended state of h1_2.m0, with a slot for an ImageAsset. invokeSuspend stores the
 * resumed value in result, sets the sign bit of stateBits, and calls h1_2.m0 again with two nulls
 * and this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.ImageAsset;

import io.bidmachine.h1_2;

public final class AssetParseState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ImageAsset asset;
    public Object result;

    public int stateBits;

    public AssetParseState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        return h1_2.m0(null, null, this);
    }
}
