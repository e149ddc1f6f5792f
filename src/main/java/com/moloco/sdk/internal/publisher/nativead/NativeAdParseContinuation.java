package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

/**
 * Continuation for NativeAdController.parseAd; the fields keep its locals while it is suspended.
 */
public final class NativeAdParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AdLoadCallback callback;
    public Object response;
    public AcmEvent request;
    public Object result;
    public int stateBits;

    public final NativeAdController owner;

    public NativeAdParseContinuation(NativeAdController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object parseAd = NativeAdController.parseAd(null, owner, null, null, this);
        // The suspend marker and a finished result (the value itself, not boxed in kotlin.Result)
        // both go back as they are.
        return parseAd;
    }
}
