package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import er.x_2;

import fs.s_2;
import fs.t_2;

/**
 * Forwards each item to the target channel and always returns unit.
 */
public final class StreamCallback implements sr.e_2 {
    public final int kind;
    public final t_2 target;

    public StreamCallback(t_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        x_2 unit = x_2.a;
        int i = this.kind;
        t_2 channel = this.target;
        // The kind selects which stream item type is forwarded to the channel.
        switch (i) {
            // Only kind 1 means chunks; every other kind is cast to StreamEvent, so a mismatched
            // item throws ClassCastException.
            case 1:
                StreamChunk chunk = (StreamChunk) obj;
                ((s_2) channel).j(chunk);
                return unit;
            default:
                StreamEvent event = (StreamEvent) obj;
                ((s_2) channel).j(event);
                return unit;
        }
    }
}
