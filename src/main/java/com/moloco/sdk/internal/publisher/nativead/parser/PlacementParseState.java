/*
 * Holds the suspended state of h1_2.n0, with slots for a VastData, a NativeAdModel and a timeout.
 * invokeSuspend stores the resumed value in result, sets the sign bit of stateBits, and calls
 * h1_2.n0 again with null, null, 0 and this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastData;

import io.bidmachine.h1_2;

public final class PlacementParseState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VastData layout;
    public long timeoutMillis;
    public Object result;
    public NativeAdModel model;

    public int stateBits;

    public PlacementParseState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        return h1_2.n0(null, null, 0L, this);
    }
}
