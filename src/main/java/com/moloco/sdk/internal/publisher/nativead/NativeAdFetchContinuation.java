package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

/**
 * Continuation for fetchAd; the fields keep the callback, response and markup across a suspension.
 */
public final class NativeAdFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AdLoadCallback callback;
    public Object response;
    public BidExtData adMarkup;
    public Object result;
    public int stateBits;

    public final NativeAdController owner;

    public NativeAdFetchContinuation(NativeAdController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object fetchAd = owner.fetchAd(null, null, null, 0L, this);
        // The suspend marker and a finished result (the value itself, not boxed in kotlin.Result)
        // both go back as they are.
        return fetchAd;
    }
}
