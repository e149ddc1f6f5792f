/*
 * Runs as a coroutine body that installs an UncaughtHandler built from the shared
 * CrashHandlerState as the process-wide default uncaught-exception handler. It first saves
 * whatever handler was there into that state. The state's defaultHandler field also serves as the
 * guard: while it is non-null, later runs leave the handlers alone.
 */
package com.moloco.sdk.internal.error.crash;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Installs the uncaught-exception handler on the first call and is idempotent thereafter.
 */
public final class CrashHandlerInstaller extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CrashHandlerState crashState;

    public CrashHandlerInstaller(CrashHandlerState state, Continuation completion) {
        super(2, completion);
        this.crashState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CrashHandlerInstaller(crashState, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit;
        // create copies the lambda with the new completion, so each invocation works on its own
        // instance; the scope argument itself is not kept.
        CrashHandlerInstaller installer = (CrashHandlerInstaller) create((CoroutineScope) value, (Continuation) completion);
        unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes inside this call and invoke returns
        // Unit directly.
        installer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any handler is touched.
        ResultKt.throwOnFailure(value);
        CrashHandlerState state = this.crashState;
        if (state.defaultHandler == null) {
            // This read must come before setDefaultUncaughtExceptionHandler below, or the saved
            // value would be the new handler itself.
            state.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(state));
        }
        return Unit.INSTANCE;
    }
}
