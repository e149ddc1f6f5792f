package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

/**
 * Continuation for fetchAd; the fields keep the callback, response and markup across a suspension.
 */
public final class NativeAdFetchContinuation extends kr.c_2 {
    public AdLoadCallback callback;
    public Object response;
    public BidExtData adMarkup;
    public Object result;
    public int stateBits;

    public final NativeAdController owner;

    public NativeAdFetchContinuation(NativeAdController controller, ir.d_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object fetchAd = owner.fetchAd(null, null, null, 0L, this);
        // Any value other than the suspend marker is wrapped in er.k_2 before it goes back to the
        // caller.
        return fetchAd == jr.a.COROUTINE_SUSPENDED ? fetchAd : new er.k_2(fetchAd);
    }
}
