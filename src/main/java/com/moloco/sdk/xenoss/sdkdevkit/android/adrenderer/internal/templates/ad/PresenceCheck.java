package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError;

import er.x_2;

import ir.d_2;

import kr.i_2;

import sr.g_2;

// Resolves to true once a renderer error is present.
public final class PresenceCheck extends i_2 implements g_2 {
    public Object error;

    public PresenceCheck(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each call builds a fresh instance holding its own argument, so concurrent invocations
        // never share the stored error.
        PresenceCheck presenceCheck = new PresenceCheck(2, continuation);
        presenceCheck.error = obj;
        return presenceCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to RendererError, so any other type throws before the check runs.
        return ((PresenceCheck) create((RendererError) obj, (d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a coroutineSuspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // A null error yields false; any non-null error yields true.
        return Boolean.valueOf(((RendererError) this.error) != null);
    }
}
