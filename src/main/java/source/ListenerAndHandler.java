package source;

import android.os.Handler;

import mediasource.MediaSourceEventListener;

/**
 * One listener of a media source's event dispatcher (app.color.ResourceHolder kind 3) and the
 * handler whose thread its events are delivered on.
 */
public final class ListenerAndHandler {

    public final Handler handler;
    public final MediaSourceEventListener listener;

    public ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
