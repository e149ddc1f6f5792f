package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

/**
 * Continuation for NativeAdController.parseAd; the fields keep its locals while it is suspended.
 */
public final class NativeAdParseContinuation extends kr.c_2 {
    public AdLoadCallback callback;
    public Object response;
    public AcmEvent request;
    public Object result;
    public int stateBits;

    public final NativeAdController owner;

    public NativeAdParseContinuation(NativeAdController controller, ir.d_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object parseAd = NativeAdController.parseAd(null, owner, null, null, this);
        // Only a finished result is wrapped in er.k_2; the suspend marker passes through
        // unchanged.
        return parseAd == jr.a.COROUTINE_SUSPENDED ? parseAd : new er.k_2(parseAd);
    }
}
