package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState;

import er.x_2;

import kr.i_2;

// Forwards MRAID state changes to the bridge.
public final class MraidStateHandler extends i_2 implements sr.g_2 {
    public Object state;
    public final MraidPresenter presenter;

    public MraidStateHandler(MraidPresenter mraidPresenter, ir.d_2 continuation) {
        super(2, continuation);
        this.presenter = mraidPresenter;
    }

    @Override
    public final ir.d_2 create(Object obj, ir.d_2 continuation) {
        MraidStateHandler mraidStateHandler = new MraidStateHandler(this.presenter, continuation);
        // Stored untyped; the cast to MraidState happens in invokeSuspend.
        mraidStateHandler.state = obj;
        return mraidStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MraidStateHandler mraidStateHandler = (MraidStateHandler) create((MraidState) obj, (ir.d_2) obj2);
        x_2 unit = x_2.a;
        mraidStateHandler.invokeSuspend(unit);
        // The result of invokeSuspend is discarded and x_2.a is always returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a coroutineSuspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MraidState mraidState = (MraidState) this.state;
        MraidBridge bridge = this.presenter.bridge;
        // A null state throws NullPointerException here, before setState runs. The bridge receives
        // the state's string value, not the state object.
        String str = mraidState.value;
        bridge.setState(str);
        return x_2.a;
    }
}
