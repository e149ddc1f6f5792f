/*
 * Continuation state for RendererController.updateMediaPlayback. It keeps the controller, the
 * policy, the last resume result and a label. On resumption it re-enters that method with a null
 * policy and itself, so the method must read its saved state from these fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AutoPlayPolicy;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RendererController controller;
    public AutoPlayPolicy autoPlayPolicy;
    public Object result;
    public int label;
    public final RendererController owner;

    public SuspendContinuation(RendererController rendererController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = rendererController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering; for example, label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return this.owner.updateMediaPlayback(null, this);
    }
}
