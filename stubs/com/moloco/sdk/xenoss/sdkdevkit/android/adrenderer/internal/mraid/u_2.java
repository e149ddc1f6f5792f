// Stand-in for the Moloco SDK's MRAID event suspend lambda under its R8 name "u_2" (an ad SDK that
// cannot be had here): launched on the controller's scope, it hands the event to the controller's
// event flow.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** A suspend CoroutineScope.() -> Unit: invoke takes the scope and the continuation. */
public final class u_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object>, SuspendFunction {

    public final w_2 a;
    public final x_2 b;

    /**
     * The continuation argument of a compiled suspend lambda's constructor; this one gets its
     * continuation with each invoke, so it is not kept.
     */
    public u_2(w_2 controller, x_2 event, Continuation<?> completion) {
        this.a = controller;
        this.b = event;
    }

    /** Emits the event; returns Unit, or COROUTINE_SUSPENDED while the emit waits. */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return a.events.emit(b, continuation);
    }
}
