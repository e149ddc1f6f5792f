package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.MediaCache;
import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import er.x_2;

/**
 * Two-argument suspend lambda; each invoke works on a fresh copy made by create.
 */
public final class MediaCleanupLambda extends kr.i_2 implements sr.g_2 {
    public final MediaCache cache;

    public MediaCleanupLambda(MediaCache mediaCache, ir.d_2 continuation) {
        super(2, continuation);
        this.cache = mediaCache;
    }

    @Override
    public final ir.d_2 create(Object obj, ir.d_2 continuation) {
        return new MediaCleanupLambda(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns unit, never the suspended marker, because invokeSuspend runs to
        // completion here.
        MediaCleanupLambda lambda = (MediaCleanupLambda) create((gs.k_2) obj, (ir.d_2) obj2);
        x_2 unit = x_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a suspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((ParseFailure) this.cache).getClass();
        return x_2.a;
    }
}
