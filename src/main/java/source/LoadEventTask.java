package source;

import app.color.ResourceHolder;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaSourceEventListener;

/**
 * Delivers a load event of a media source's event dispatcher (app.color.ResourceHolder kind 3) to
 * one of its listeners, with the dispatcher's window index (its index) and period id (its
 * storage). kind picks the event: 0 completed, 1 canceled, 2 started.
 */
public final class LoadEventTask implements Runnable {

    private final ResourceHolder dispatcher;
    private final MediaSourceEventListener listener;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final int kind;

    public LoadEventTask(ResourceHolder dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        int windowIndex = dispatcher.index;
        MediaPeriodId mediaPeriodId = (MediaPeriodId) dispatcher.storage;
        switch (kind) {
            case 0:
                listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 2:
                listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            default:
                break;
        }
    }
}
