/*
 * A coroutine body that reports a successful load. It builds a MolocoAd from the controller's
 * placementId and the bid's price and adSource. It then passes that ad, timeoutMillis and the
 * bid's ext.data to the callback's onAdLoaded. create copies the four captured values into a new
 * instance for each completion, and invoke runs that copy immediately with Unit.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.publisher.AdLoadCallback;
import com.moloco.sdk.internal.publisher.AdLoadCallbackImpl;
import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class NativeAdReportJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NativeAdController owner;
    public final Bid adMarkup;
    public final long timeoutMillis;
    public final AdLoadCallback callback;

    public NativeAdReportJob(AdLoadCallback callback, NativeAdController nativeAdController, Bid markup, long timeout, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.owner = nativeAdController;
        this.adMarkup = markup;
        // timeoutMillis is not used in any calculation here and goes straight to onAdLoaded.
        this.timeoutMillis = timeout;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NativeAdReportJob(this.callback, this.owner, this.adMarkup, this.timeoutMillis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NativeAdReportJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // placementId is read from owner when the job runs, not when it is created. The price
        // field is boxed with Float.valueOf before it goes to createAdInfo.
        MolocoAd ad = MolocoAdKt.createAdInfo(
                this.owner.placementId,
                Float.valueOf(this.adMarkup.price),
                this.adMarkup.adSource
        );

        ((AdLoadCallbackImpl) this.callback).onAdLoaded(ad, this.timeoutMillis, this.adMarkup.ext.data);
        return Unit.INSTANCE;
    }
}
