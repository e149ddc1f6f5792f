// Stand-in for the Moloco SDK's renderer controller (an ad SDK that cannot be had here): what sets
// up an ad's RendererView; here, its media playback policy.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AutoPlayPolicy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class RendererController {

    public final RendererView view;

    public RendererController(RendererView view) {
        this.view = view;
    }

    /**
     * Applies the autoplay policy to the view (MediaPlaybackUpdater) on the main thread, at once
     * when called there. A suspend function: Unit, or the suspension marker; it resumes through
     * SuspendContinuation.
     */
    public Object updateMediaPlayback(AutoPlayPolicy policy, Continuation<? super Unit> completion) {
        SuspendContinuation frame;
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            Object result = BuildersKt.withContext(Dispatchers.getMain().getImmediate(),
                    new MediaPlaybackUpdater(view, policy, null), frame);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return Unit.INSTANCE;
    }
}
