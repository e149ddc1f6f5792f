package drm;

import source.MediaPeriodId;

/**
 * Hears what happens to the DRM sessions of a media source's periods. The window index is the one
 * of the source that reports; the period id is null for an event of the whole window.
 */
public interface DrmSessionEventListener {

    /** A session was acquired for the period; state is the session's state then. */
    void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state);

    void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId);

    /** The session manager failed; playback goes on where it can. */
    void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);

    /** Offline keys were restored. */
    void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId);

    /** Offline keys were removed. */
    void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId);

    /** The period's session was released; listeners that do not track sessions ignore it. */
    default void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
    }
}
