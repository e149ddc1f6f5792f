/*
 * Suspending predicate over a pair made of a readiness flag and a renderer error. create stores
 * the pair on a new instance, and invoke runs that instance at once. invokeSuspend returns true
 * when the first element is true or the second element is non-null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError;

import kotlin.Unit;

// Resolves to true once the pair reports readiness or carries an error.
public final class NavigationErrorCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Typed as Object, but invokeSuspend expects a Pair of a Boolean and a RendererError.
     */
    public Object pair;

    public NavigationErrorCheck(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NavigationErrorCheck navigationErrorCheck = new NavigationErrorCheck(2, continuation);
        navigationErrorCheck.pair = obj;
        return navigationErrorCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a kotlin.Pair; its elements are cast in invokeSuspend.
        return ((NavigationErrorCheck) create((kotlin.Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        kotlin.Pair pair = (kotlin.Pair) this.pair;
        // The check short-circuits: (false, null) gives false, (false, error) gives true, and
        // (true, anything) gives true without reading the error. A null first element throws
        // NullPointerException on unboxing.
        return Boolean.valueOf(((Boolean) pair.getFirst()).booleanValue() || ((RendererError) pair.getSecond()) != null);
    }
}
