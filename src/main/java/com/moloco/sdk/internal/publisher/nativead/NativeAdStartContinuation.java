/*
 * Holds the suspended state of NativeAdController.startAd. invokeSuspend saves the resumed value
 * in result, sets the sign bit of stateBits to mark a resumption, and calls startAd again with
 * null, 0 and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

public final class NativeAdStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final NativeAdController owner;
    public int stateBits;

    public NativeAdStartContinuation(NativeAdController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.startAd(null, 0L, this);
    }
}
