package com.moloco.sdk.internal.publisher.nativead;

/**
 * Continuation for NativeAdController.renderAd, holding its ad data and view across a suspension.
 */
public final class NativeAdRenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object adData;
    public Object view;
    public Object result;
    public final NativeAdController owner;
    public int stateBits;

    public NativeAdRenderContinuation(NativeAdController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object renderAd = NativeAdController.renderAd(owner, null, null, null, this);
        // The suspend marker and a finished result (the value itself) both go back as they are.
        return renderAd;
    }
}
