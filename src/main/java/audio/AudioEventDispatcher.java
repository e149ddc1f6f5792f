package audio;

import android.os.Handler;

/**
 * Where an audio renderer's events go: to listener, on handler's thread. With no handler (and no
 * listener) nobody listens and events are dropped.
 */
public final class AudioEventDispatcher {

    public final Handler handler;
    public final AudioEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
