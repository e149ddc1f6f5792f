package playback;

import android.util.Pair;

import app.media2.TypedHolder;
import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import source.MediaPeriodId;

/**
 * Passes a load event of a playlist item on to the playlist's listener, on the thread it is run
 * on. The holder is the item's forwarding listener (its secondary is the MediaSourceList); the
 * pair holds the playlist window index and period id. kind picks the event: 0 started,
 * 1 completed, 2 canceled.
 */
public final class LoadEventTask implements Runnable {

    private final TypedHolder holder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final int kind;

    public LoadEventTask(TypedHolder holder, Pair<Integer, MediaPeriodId> pair, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaylistEventListener listener = ((MediaSourceList) holder.secondary).eventListener;
        int windowIndex = pair.first;
        MediaPeriodId mediaPeriodId = pair.second;
        switch (kind) {
            case 0:
                listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 2:
                listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            default:
                break;
        }
    }
}
