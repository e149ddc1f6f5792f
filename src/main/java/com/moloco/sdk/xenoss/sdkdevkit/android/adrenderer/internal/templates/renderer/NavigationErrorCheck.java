package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError;

import er.x_2;

// Resolves to true once the pair reports readiness or carries an error.
public final class NavigationErrorCheck extends kr.i_2 implements sr.g_2 {
    public Object pair;

    public NavigationErrorCheck(int arity, ir.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final ir.d_2 create(Object obj, ir.d_2 continuation) {
        NavigationErrorCheck navigationErrorCheck = new NavigationErrorCheck(2, continuation);
        navigationErrorCheck.pair = obj;
        return navigationErrorCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be an er.i_2; its elements are cast in invokeSuspend.
        return ((NavigationErrorCheck) create((er.i_2) obj, (ir.d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a coroutineSuspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        er.i_2 pair = (er.i_2) this.pair;
        // The check short-circuits: when the first element is true, the error is not examined. A
        // null first element throws on unboxing.
        return Boolean.valueOf(((Boolean) pair.a).booleanValue() || ((RendererError) pair.b) != null);
    }
}
