/*
 * A coroutine body that reports a failed load by handing its AdLoadError and BidExtData to the
 * callback's onAdLoadFailed. create copies the three captured values into a fresh instance bound
 * to a new completion, and invoke runs that copy at once with Unit as its starting input. The
 * instance built by the constructor therefore serves as a template, and each run works on its own
 * copy.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;
import com.moloco.sdk.internal.publisher.AdLoadCallbackImpl;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class NativeAdDisplayJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdLoadError adData;
    public final BidExtData adMarkup;
    public final AdLoadCallback callback;

    public NativeAdDisplayJob(AdLoadCallback callback, AdLoadError adData, BidExtData adMarkup, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and completion that invoke receives.
        super(2, continuation);
        this.callback = callback;
        this.adData = adData;
        this.adMarkup = adMarkup;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NativeAdDisplayJob(this.callback, this.adData, this.adMarkup, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NativeAdDisplayJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through CoroutineUtils.throwOnFailure before the callback is
        // reached.
        CoroutineUtils.throwOnFailure(obj);
        ((AdLoadCallbackImpl) this.callback).onAdLoadFailed(this.adData, this.adMarkup);
        return Unit.INSTANCE;
    }
}
