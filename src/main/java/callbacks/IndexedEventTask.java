package callbacks;

import android.util.Pair;

import app.media2.TypedHolder;

import drm.DrmSessionEventListener;

import source.MediaPeriodId;

import playback.MediaSourceList;

/**
 * One media event with an int argument that a playlist's forwarding listener (a TypedHolder
 * holding the MediaSourceList in secondary) passes on; it runs on the list's event thread and
 * calls the list's listener with the window index and period id of pair. kind picks the event:
 * 3 is a DRM session acquired, value its state.
 */
public final class IndexedEventTask implements Runnable {

    public final TypedHolder holder;
    public final Pair<Integer, MediaPeriodId> pair;
    public final int value;
    public final int kind;

    public IndexedEventTask(TypedHolder holder, Pair<Integer, MediaPeriodId> pair, int value, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            MediaSourceList list = (MediaSourceList) holder.secondary;
            ((DrmSessionEventListener) list.eventListener).onDrmSessionAcquired(pair.first, pair.second, value);
        }
    }
}
