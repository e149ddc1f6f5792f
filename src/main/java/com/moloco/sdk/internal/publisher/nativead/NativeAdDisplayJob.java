package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;
import com.moloco.sdk.internal.publisher.AdLoadCallbackImpl;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import ds.c0_2;

import er.x_2;

/**
 * Coroutine body that reports a load failure, passing the stored error and bid data to the
 * callback.
 */
public final class NativeAdDisplayJob extends kr.i_2 implements sr.g_2 {
    public final AdLoadError adData;
    public final BidExtData adMarkup;
    public final AdLoadCallback callback;

    public NativeAdDisplayJob(AdLoadCallback callback, AdLoadError adData, BidExtData adMarkup, ir.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.adData = adData;
        this.adMarkup = adMarkup;
    }

    @Override
    public final ir.d_2 create(Object obj, ir.d_2 continuation) {
        return new NativeAdDisplayJob(this.callback, this.adData, this.adMarkup, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NativeAdDisplayJob) create((c0_2) scope, (ir.d_2) completion)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a suspended = jr.a.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so the callback is not called in that case.
        CoroutineUtils.throwOnFailure(obj);
        ((AdLoadCallbackImpl) this.callback).onAdLoadFailed(this.adData, this.adMarkup);
        return x_2.a;
    }
}
