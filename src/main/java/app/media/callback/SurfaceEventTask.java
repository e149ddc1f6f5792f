package app.media.callback;

import android.view.Surface;

import video.VideoEventDispatcher;

/**
 * Delivers one video renderer event about its surface to the dispatcher's listener; it is posted
 * to the dispatcher's handler. The kind says which event: 0 and 4 are the first frame rendered to
 * the surface at the time (elapsed realtime, in milliseconds).
 */
public final class SurfaceEventTask implements Runnable {

    private final VideoEventDispatcher dispatcher;
    private final Surface surface;
    private final long timeMs;
    private final int kind;

    public SurfaceEventTask(VideoEventDispatcher dispatcher, Surface surface, long timeMs, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.timeMs = timeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 4:
                dispatcher.listener.onRenderedFirstFrame(surface, timeMs);
                break;
            default:
                throw new IllegalStateException("Unknown video event kind " + kind);
        }
    }
}
