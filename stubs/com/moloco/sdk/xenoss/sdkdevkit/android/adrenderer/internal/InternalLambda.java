// Stand-in for a lambda of the Moloco SDK's ad renderer (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventRecorderHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value of the ad renderer, chosen by kind. Kind 4 (the one kind made here) is the state of
 * an event recorder handler: for each event type it watches, whether that event was recorded (none
 * at first).
 */
public final class InternalLambda implements Function0<Object> {

    public final Object owner;
    public final int kind;

    public InternalLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 4) {
            throw new IllegalStateException("No lazy value of kind " + kind);
        }
        Map<Object, Boolean> recorded = new LinkedHashMap<>();
        for (Object type : ((EventRecorderHandler) owner).eventTypes) {
            recorded.put(type, false);
        }
        return recorded;
    }
}
