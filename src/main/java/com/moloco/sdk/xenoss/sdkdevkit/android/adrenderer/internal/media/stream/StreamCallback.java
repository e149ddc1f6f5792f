/*
 * Callback that forwards each item it receives into a SendChannel, with an int kind that chooses
 * whether the item is treated as a chunk or an event.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class StreamCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SendChannel target;

    public StreamCallback(SendChannel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SendChannel channel = this.target;
        // The kind selects which stream item type is forwarded to the channel.
        switch (i) {
            case 1:
                StreamChunk chunk = (StreamChunk) obj;
                // trySendBlocking blocks the calling thread until the channel accepts the item or
                // is closed; its ChannelResult is not checked, and invoke returns Unit either way.
                ChannelsKt.trySendBlocking(channel, chunk);
                return unit;
            // Any kind other than 1 casts the item to StreamEvent, so a chunk passed with such a
            // kind throws ClassCastException.
            default:
                StreamEvent event = (StreamEvent) obj;
                ChannelsKt.trySendBlocking(channel, event);
                return unit;
        }
    }
}
