package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import er.x_2;

import kr.i_2;

// Forwards viewability changes to the MRAID bridge.
public final class ViewabilityUpdater extends i_2 implements sr.g_2 {
    public boolean viewable;
    public final MraidPresenter presenter;

    public ViewabilityUpdater(MraidPresenter mraidPresenter, ir.d_2 continuation) {
        super(2, continuation);
        this.presenter = mraidPresenter;
    }

    @Override
    public final ir.d_2 create(Object obj, ir.d_2 continuation) {
        ViewabilityUpdater viewabilityUpdater = new ViewabilityUpdater(this.presenter, continuation);
        // Unboxing throws on a null or non-Boolean argument, so nothing reaches the bridge.
        viewabilityUpdater.viewable = ((Boolean) obj).booleanValue();
        return viewabilityUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded and x_2.a is always returned.
        ViewabilityUpdater viewabilityUpdater = (ViewabilityUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (ir.d_2) obj2);
        x_2 unit = x_2.a;
        viewabilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a coroutineSuspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean z = this.viewable;
        MraidBridge bridge = this.presenter.bridge;
        // The flag is written into the script as a literal true or false, so the script text
        // depends only on that flag.
        bridge.runJavascript("mraidbridge.setIsViewable(" + z + ")");
        return x_2.a;
    }
}
