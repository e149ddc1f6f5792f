package drm;

import android.os.Handler;
import android.util.Pair;

import ads.dispatch.ActionRunnable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import source.MediaPeriodId;

/**
 * Sends the DRM events of one window and period (null for the whole window) to its listeners, each
 * on the thread of its handler.
 */
public final class DrmEventDispatcher {

    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public final List<Pair<Handler, DrmSessionEventListener>> listeners = new CopyOnWriteArrayList<>();

    public DrmEventDispatcher(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** The session manager failed (ActionRunnable 4 for each listener). */
    public void drmSessionManagerError(Exception error) {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(new ActionRunnable(this, entry.second, error, 4));
        }
    }
}
