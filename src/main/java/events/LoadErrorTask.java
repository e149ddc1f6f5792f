package events;

import java.io.IOException;

import app.color.ResourceHolder;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaSourceEventListener;
import source.MediaPeriodId;

/**
 * Delivers a failed load of a media source's event dispatcher (app.color.ResourceHolder kind 3)
 * to one of its listeners, with the dispatcher's window index (its index) and period id (its
 * storage). Kind 1, the one the dispatcher makes, is the load error; no other kind does anything.
 */
public final class LoadErrorTask implements Runnable {

    private final ResourceHolder dispatcher;
    private final MediaSourceEventListener listener;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;
    private final int kind;

    public LoadErrorTask(ResourceHolder dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            listener.onLoadError(dispatcher.index, (MediaPeriodId) dispatcher.storage, loadEventInfo, mediaLoadData,
                    error, wasCanceled);
        }
    }
}
