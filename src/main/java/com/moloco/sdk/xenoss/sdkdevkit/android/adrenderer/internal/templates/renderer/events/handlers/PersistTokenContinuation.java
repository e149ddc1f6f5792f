/*
 * Coroutine body that sends one token through the owning PersistentEventHandler's transport.
 * create copies the handler and token into a fresh instance for each launch. invoke builds that
 * instance and runs its body with Unit. invokeSuspend finishes in a single step without
 * suspending.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PersistTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PersistentEventHandler this$0;
    public final String $token;
    
    public PersistTokenContinuation(final PersistentEventHandler this$0, final String $token, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$token = $token;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PersistTokenContinuation(this.this$0, this.$token, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // create ignores its first argument, so the CoroutineScope cast only checks the type; each
        // call gets its own instance, and whatever invokeSuspend returns is dropped in favour of
        // Unit.
        final PersistTokenContinuation continuation = (PersistTokenContinuation)this.create((CoroutineScope)o, (Continuation)o1);
        final Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(o);
        // The transport is read from the handler when the body runs, not when the lambda is built,
        // and it must be a PersistentTransportImpl or the cast throws ClassCastException.
        final PersistentTransport transport = this.this$0.transport;
        final String token = this.$token;
        ((PersistentTransportImpl)transport).send(token);
        return Unit.INSTANCE;
    }
}
