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
    public final List<Pair<Handler, DrmSessionEventListener>> listeners;

    public DrmEventDispatcher(int windowIndex, MediaPeriodId mediaPeriodId) {
        this(new CopyOnWriteArrayList<>(), windowIndex, mediaPeriodId);
    }

    /** A dispatcher for another window and period that shares listeners with the one they came from. */
    public DrmEventDispatcher(List<Pair<Handler, DrmSessionEventListener>> listeners, int windowIndex,
            MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void drmSessionAcquired(int state) {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(() -> entry.second.onDrmSessionAcquired(windowIndex, mediaPeriodId, state));
        }
    }

    public void drmKeysLoaded() {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(() -> entry.second.onDrmKeysLoaded(windowIndex, mediaPeriodId));
        }
    }

    public void drmKeysRestored() {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(() -> entry.second.onDrmKeysRestored(windowIndex, mediaPeriodId));
        }
    }

    public void drmKeysRemoved() {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(() -> entry.second.onDrmKeysRemoved(windowIndex, mediaPeriodId));
        }
    }

    public void drmSessionReleased() {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(() -> entry.second.onDrmSessionReleased(windowIndex, mediaPeriodId));
        }
    }

    /** The session manager failed (ActionRunnable 4 for each listener). */
    public void drmSessionManagerError(Exception error) {
        for (Pair<Handler, DrmSessionEventListener> entry : listeners) {
            entry.first.post(new ActionRunnable(this, entry.second, error, 4));
        }
    }
}
