/*
 * Coroutine body that empties the owning InitCache's preferences. invoke builds a fresh copy
 * through create and runs its invokeSuspend at once. That method rethrows a failed incoming
 * result, and otherwise clears every entry through an editor, commits the change and returns Unit.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ClearPreferencesAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InitCache owner;

    public ClearPreferencesAction(InitCache cache, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = cache;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearPreferencesAction(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPreferencesAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.owner.preferences.edit().clear().commit();
        return kotlin.Unit.INSTANCE;
    }
}
