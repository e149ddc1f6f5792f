/*
 * Coroutine lambda of two arguments that carries a MediaCache. Its invoke builds a new copy bound
 * to the given continuation, runs that copy's body at once and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.MediaCache;
import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import kotlin.Unit;

public final class MediaCleanupLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaCache cache;

    public MediaCleanupLambda(MediaCache mediaCache, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cache = mediaCache;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MediaCleanupLambda(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to a FlowCollector and the second to a Continuation, so
        // arguments of any other type throw ClassCastException before the body runs.
        MediaCleanupLambda lambda = (MediaCleanupLambda) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the carried exception when the value it resumes with is a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        ((ParseFailure) this.cache).getClass();
        return Unit.INSTANCE;
    }
}
