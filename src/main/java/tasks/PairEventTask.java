package tasks;

import android.util.Pair;

import app.media2.TypedHolder;

import drm.DrmSessionEventListener;

import mediasource.MediaLoadData;
import source.MediaPeriodId;
import mediasource.MediaSourceEventListener;

import playback.MediaSourceList;

/**
 * One media event with an object argument that a playlist's forwarding listener (a TypedHolder
 * holding the MediaSourceList in secondary) passes on; it runs on the list's event thread and
 * calls the list's listener with the window index and period id of pair. kind picks the event:
 * 3 is a DRM session manager error (value the Exception), 4 a downstream format change (value the
 * MediaLoadData).
 */
public final class PairEventTask implements Runnable {

    public final TypedHolder holder;
    public final Pair<Integer, MediaPeriodId> pair;
    public final Object value;
    public final int kind;

    public PairEventTask(TypedHolder holder, Pair<Integer, MediaPeriodId> pair, Object value, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaSourceList list = (MediaSourceList) holder.secondary;
        switch (kind) {
            case 3:
                ((DrmSessionEventListener) list.eventListener)
                        .onDrmSessionManagerError(pair.first, pair.second, (Exception) value);
                break;
            case 4:
                ((MediaSourceEventListener) list.eventListener)
                        .onDownstreamFormatChanged(pair.first, pair.second, (MediaLoadData) value);
                break;
            default:
                break;
        }
    }
}
