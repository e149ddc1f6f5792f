/*
 * Suspending callback that receives an MraidState and pushes its value string into the presenter's
 * bridge through setState. create stores the incoming state on a new instance bound to the same
 * presenter, and invoke runs that instance at once. invokeSuspend looks up the bridge on the
 * presenter at call time, so it always uses whichever bridge the presenter holds at that moment.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Forwards MRAID state changes to the bridge.
public final class MraidStateHandler extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only in create; it holds the state being delivered by this one call.
     */
    public Object state;
    public final MraidPresenter presenter;

    public MraidStateHandler(MraidPresenter mraidPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = mraidPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MraidStateHandler mraidStateHandler = new MraidStateHandler(this.presenter, continuation);
        mraidStateHandler.state = obj;
        return mraidStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not an MraidState fails this cast before any state reaches the
        // bridge.
        MraidStateHandler mraidStateHandler = (MraidStateHandler) create((MraidState) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mraidStateHandler.invokeSuspend(unit);
        // The result of invokeSuspend is discarded and Unit is always returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MraidState mraidState = (MraidState) this.state;
        // The bridge is read on every call rather than captured when the handler is built.
        MraidBridge bridge = this.presenter.bridge;
        // A null state throws NullPointerException here, before setState is reached.
        String str = mraidState.value;
        bridge.setState(str);
        return Unit.INSTANCE;
    }
}
