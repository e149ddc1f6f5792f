/*
 * Holds an EventRecorder and a set of event types, plus a Kotlin lazy value built by an
 * InternalLambda over this handler.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import java.util.Set;

import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.InternalLambda;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class EventRecorderHandler {
    public final Lazy lazyState;
    public final EventRecorder recorder;
    public final Set eventTypes;
    
    public EventRecorderHandler(final Set eventTypes, final EventRecorder recorder) {
        this.eventTypes = eventTypes;
        this.recorder = recorder;
        // Kotlin's default lazy runs the InternalLambda at most once, on the first read of
        // lazyState's value.
        this.lazyState = LazyKt.lazy(new InternalLambda(this, 4));
    }
}
