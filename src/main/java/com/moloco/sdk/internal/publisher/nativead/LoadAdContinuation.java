/*
 * Holds the suspended state of NativeAdController.loadAd. invokeSuspend stores the resumed value
 * in result, flags the call as a resumption, and calls loadAd again with this object, passing null
 * and 0 for the other arguments.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;

public final class LoadAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String placementId;
    public NativeAdController loader;
    public AcmEvent request;
    public Object result;
    public int stateBits;

    public final NativeAdController owner;

    public LoadAdContinuation(NativeAdController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        return NativeAdController.loadAd(owner, null, 0L, this);
    }
}
