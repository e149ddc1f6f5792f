package dispatch;

import app.color.ResourceHolder;

import mediasource.MediaLoadData;
import mediasource.MediaSourceEventListener;
import source.MediaPeriodId;

/**
 * Delivers an event of a media source's event dispatcher (app.color.ResourceHolder kind 3) that
 * carries media load data to one of its listeners, with the dispatcher's window index (its index)
 * and period id (its storage). Kind 7, the one the dispatcher makes, is a change of the
 * downstream format; no other kind does anything.
 */
public final class DispatchTask implements Runnable {

    private final ResourceHolder dispatcher;
    private final MediaSourceEventListener listener;
    private final MediaLoadData mediaLoadData;
    private final int kind;

    public DispatchTask(ResourceHolder dispatcher, MediaSourceEventListener listener, MediaLoadData mediaLoadData,
            int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            listener.onDownstreamFormatChanged(dispatcher.index, (MediaPeriodId) dispatcher.storage, mediaLoadData);
        }
    }
}
