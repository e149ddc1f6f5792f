/*
 * Video-size listener that forwards the player and its new width and height to a static handler
 * whose owner type depends on mode.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.inmobi.media.Wd;
import com.inmobi.media.jc_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final Object owner;
    public VideoSizeListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // The untyped owner is cast per mode: to Wd for 0, jc_2 for 1 and g_2 otherwise; an owner
        // of the wrong type throws ClassCastException on each callback.
        switch (mode) {
            case 0 -> Wd.a((Wd) owner, mediaPlayer, i, i2);
            case 1 -> jc_2.a((jc_2) owner, mediaPlayer, i, i2);
            default -> com.vungle.ads.internal.ui.view.g_2.e((com.vungle.ads.internal.ui.view.g_2) owner, mediaPlayer, i, i2);
        }
    }
}
