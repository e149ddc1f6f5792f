/*
 * Suspending callback for boolean viewability values. create unboxes the value into a fresh
 * instance bound to the same presenter, and invoke runs it immediately. invokeSuspend builds a
 * script call from the flag and hands it to the presenter's current bridge through runJavascript.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Forwards viewability changes to the MRAID bridge.
public final class ViewabilityUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * A primitive copy of the emitted value; the unboxing in create throws NullPointerException if
     * the Boolean is null.
     */
    public boolean viewable;
    public final MraidPresenter presenter;

    public ViewabilityUpdater(MraidPresenter mraidPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = mraidPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ViewabilityUpdater viewabilityUpdater = new ViewabilityUpdater(this.presenter, continuation);
        viewabilityUpdater.viewable = ((Boolean) obj).booleanValue();
        return viewabilityUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded and Unit is always returned.
        ViewabilityUpdater viewabilityUpdater = (ViewabilityUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewabilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean z = this.viewable;
        MraidBridge bridge = this.presenter.bridge;
        // Concatenating a boolean yields the literal true or false, so false produces the valid
        // script "mraidbridge.setIsViewable(false)".
        bridge.runJavascript("mraidbridge.setIsViewable(" + z + ")");
        return Unit.INSTANCE;
    }
}
