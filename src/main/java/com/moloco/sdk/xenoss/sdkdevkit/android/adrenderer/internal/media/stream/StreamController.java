package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

public final class StreamController implements StreamObserver {
    public sr.g_2 producer;
    public sr.e_2 onItem;
    public sr.e_2 onEvent;
    public StreamStatus state;
    public final gs.c_2 scope;

    public StreamController(StreamSource streamSource) {
        this.state = streamSource;
        // The producer receives this while scope is still unassigned.
        this.scope = CoroutineUtils.buildStream(new StreamProducer(this, null));
    }

    /**
     * State is stored before the listener runs, so the listener sees it as current; with no
     * listener only the state changes.
     */
    public final void updateState(StreamEvent streamEvent) {
        this.state = streamEvent;
        sr.e_2 listener = this.onEvent;
        if (listener != null) {
            listener.invoke(streamEvent);
        }
    }
}
