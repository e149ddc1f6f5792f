// Stand-in for the Moloco SDK's MRAID command-handling suspend lambda under its R8 name "r_2" (an
// ad SDK that cannot be had here): run on the handler's scope, it hands the parsed command to the
// handler's command flow.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import com.moloco.sdk.internal.e0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** A suspend CoroutineScope.() -> Unit: invoke takes the scope and the continuation. */
public final class r_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object>, SuspendFunction {

    /** The successful parse, holding the command (an f0_2). */
    public final e0_2<?> a;

    /** The handler the command goes to. */
    public final s_2 b;

    /**
     * The continuation argument of a compiled suspend lambda's constructor; this one gets its
     * continuation with each invoke, so it is not kept.
     */
    public r_2(e0_2<?> parsed, s_2 handler, Continuation<?> completion) {
        this.a = parsed;
        this.b = handler;
    }

    /** Emits the command; returns Unit, or COROUTINE_SUSPENDED while the emit waits. */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return b.c.emit((f0_2) a.a, continuation);
    }
}
