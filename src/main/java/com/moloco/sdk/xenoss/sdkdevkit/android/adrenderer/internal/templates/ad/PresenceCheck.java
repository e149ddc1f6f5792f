/*
 * Wraps a one-argument suspending predicate over a renderer error. create copies the argument into
 * the error field of a fresh instance, invoke runs that instance at once, and invokeSuspend
 * returns a Boolean with no suspension point in between.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

// Resolves to true once a renderer error is present.
public final class PresenceCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public PresenceCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PresenceCheck presenceCheck = new PresenceCheck(2, continuation);
        presenceCheck.error = obj;
        return presenceCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to RendererError, so a non-null value of any other type
        // throws ClassCastException before the check runs.
        return ((PresenceCheck) create((RendererError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // A null error yields false and any error instance yields true; for example, passing null
        // gives Boolean.FALSE.
        return Boolean.valueOf(((RendererError) this.error) != null);
    }
}
