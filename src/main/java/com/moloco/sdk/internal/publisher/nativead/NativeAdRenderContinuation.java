package com.moloco.sdk.internal.publisher.nativead;

/**
 * Continuation for NativeAdController.renderAd, holding its ad data and view across a suspension.
 */
public final class NativeAdRenderContinuation extends kr.c_2 {
    public Object adData;
    public Object view;
    public Object result;
    public final NativeAdController owner;
    public int stateBits;

    public NativeAdRenderContinuation(NativeAdController controller, ir.d_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object renderAd = NativeAdController.renderAd(owner, null, null, null, this);
        // The suspend marker is returned as is; any other result is wrapped in er.k_2.
        return renderAd == jr.a.COROUTINE_SUSPENDED ? renderAd : new er.k_2(renderAd);
    }
}
