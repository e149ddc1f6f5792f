package video;

import android.os.Handler;

/**
 * Where a video renderer's events go: to listener, on handler's thread. With no handler nobody
 * listens and events are dropped.
 */
public final class VideoEventDispatcher {

    public final Handler handler;
    public final VideoEventListener listener;

    public VideoEventDispatcher(Handler handler, VideoEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
