package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import ds.c0_2;

public final class ClearPreferencesAction extends kr.i_2 implements sr.g_2 {
    public final InitCache owner;

    public ClearPreferencesAction(InitCache cache, ir.d_2 completion) {
        // The arity is 2: invoke takes the scope and the completion.
        super(2, completion);
        this.owner = cache;
    }

    @Override
    public final ir.d_2 create(Object value, ir.d_2 completion) {
        return new ClearPreferencesAction(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance for its completion and runs it at once, so no state
        // carries over between calls.
        return ((ClearPreferencesAction) create((c0_2) obj, (ir.d_2) obj2)).invokeSuspend(er.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a suspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // commit() writes synchronously, so every key is removed from storage before this returns.
        this.owner.preferences.edit().clear().commit();
        return er.x_2.a;
    }
}
