package playback;

import android.util.Pair;

import java.io.IOException;

import app.media2.TypedHolder;
import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import source.MediaPeriodId;

/**
 * Passes a failed load of a playlist item on to the playlist's listener, on the thread it is run
 * on. The holder is the item's forwarding listener (its secondary is the MediaSourceList); the
 * pair holds the playlist window index and period id. Kind 0, the only one, is the load error.
 */
public final class LoadErrorTask implements Runnable {

    private final TypedHolder holder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;
    private final int kind;

    public LoadErrorTask(TypedHolder holder, Pair<Integer, MediaPeriodId> pair, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((MediaSourceList) holder.secondary).eventListener.onLoadError(
                    pair.first, pair.second, loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }
}
