/*
 * Coroutine body that applies an AutoPlayPolicy to the renderer's web view by setting whether
 * media playback needs a user gesture. The policy ordinal indexes MediaPlaybackMapper's table:
 * case 1 keeps the gesture requirement on, case 2 turns it off, and any other value writes back
 * the current setting. create copies the view and policy into a new instance, and invoke runs the
 * body synchronously and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AutoPlayPolicy;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaPlaybackUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RendererView rendererView;
    public final AutoPlayPolicy autoPlayPolicy;

    public MediaPlaybackUpdater(RendererView rendererView, AutoPlayPolicy autoPlayPolicy, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.rendererView = rendererView;
        this.autoPlayPolicy = autoPlayPolicy;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is dropped; only the view and the policy carry over.
        return new MediaPlaybackUpdater(this.rendererView, this.autoPlayPolicy, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaPlaybackUpdater mediaPlaybackUpdater = (MediaPlaybackUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaPlaybackUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // RendererView is assigned to a WebView variable, so it must be a WebView subclass.
        WebView webView = this.rendererView;
        WebSettings settings = webView.getSettings();
        // The flag starts as true, so case 1 needs no assignment of its own.
        boolean requiresUserGesture = true;
        // A policy with ordinal 0 reads slot value 2 and drops the gesture requirement, while
        // ordinal 1 reads 1 and keeps it. Any ordinal past 1 reads 0 and lands in the default
        // case. A null policy throws NullPointerException at ordinal().
        switch (MediaPlaybackMapper.$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$AutoPlayPolicy[this.autoPlayPolicy.ordinal()]) {
            case 1:
                break;
            case 2:
                requiresUserGesture = false;
                break;
            default:
                // Unmapped policies keep the current setting.
                requiresUserGesture = webView.getSettings().getMediaPlaybackRequiresUserGesture();
                break;
        }
        // The setter runs on every path, so in the default case it writes back the value it just
        // read.
        settings.setMediaPlaybackRequiresUserGesture(requiresUserGesture);
        return Unit.INSTANCE;
    }
}
