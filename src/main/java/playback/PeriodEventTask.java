package playback;

import android.util.Pair;

import app.media2.TypedHolder;
import source.MediaPeriodId;

/**
 * Passes a period event of a playlist item on to the playlist's listener, on the thread it is
 * run on. The holder is the item's forwarding listener (its secondary is the MediaSourceList);
 * the pair holds the playlist window index and period id. kind picks the event: 0 period created,
 * 1 DRM keys loaded, 2 DRM keys restored, 3 DRM keys removed.
 */
public final class PeriodEventTask implements Runnable {

    private final TypedHolder holder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final int kind;

    public PeriodEventTask(TypedHolder holder, Pair<Integer, MediaPeriodId> pair, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaylistEventListener listener = ((MediaSourceList) holder.secondary).eventListener;
        int windowIndex = pair.first;
        MediaPeriodId mediaPeriodId = pair.second;
        switch (kind) {
            case 0:
                listener.onMediaPeriodCreated(windowIndex, mediaPeriodId);
                break;
            case 1:
                listener.onDrmKeysLoaded(windowIndex, mediaPeriodId);
                break;
            case 2:
                listener.onDrmKeysRestored(windowIndex, mediaPeriodId);
                break;
            case 3:
                listener.onDrmKeysRemoved(windowIndex, mediaPeriodId);
                break;
            default:
                break;
        }
    }
}
