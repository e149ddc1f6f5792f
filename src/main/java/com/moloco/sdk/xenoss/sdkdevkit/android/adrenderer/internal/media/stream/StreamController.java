/*
 * Tracks a stream's current status and exposes the stream as a cold callbackFlow driven by
 * StreamProducer. An optional event listener is notified whenever the status changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

public final class StreamController implements StreamObserver {
    public kotlin.jvm.functions.Function2 producer;
    public kotlin.jvm.functions.Function1 onItem;
    public kotlin.jvm.functions.Function1 onEvent;
    public StreamStatus state;
    public final kotlinx.coroutines.flow.Flow scope;

    public StreamController(StreamSource streamSource) {
        this.state = streamSource;
        this.scope = kotlinx.coroutines.flow.FlowKt.callbackFlow(new StreamProducer(this, null));
    }

    public final void updateState(StreamEvent streamEvent) {
        // The state is set before the listener runs, so the listener sees the new event as the
        // current state; with no listener, only the state changes.
        this.state = streamEvent;
        kotlin.jvm.functions.Function1 listener = this.onEvent;
        if (listener != null) {
            listener.invoke(streamEvent);
        }
    }
}
