// Stand-in for the Vungle SDK's video view under its R8 name "g_2" (an ad SDK that cannot be had
// here): a plain SurfaceView that follows the size of the video it shows.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;

public class g_2 extends SurfaceView {

    /** The video's size in pixels; 0 until the player reports one. */
    public int videoWidth;
    public int videoHeight;

    public g_2(Context context) {
        super(context);
    }

    /**
     * The player reports the video's size (VideoSizeListener's mode 2): the view keeps it, sizes
     * its surface to it and lays itself out again; a size of 0 (not known yet) is only kept.
     */
    public static void e(g_2 view, MediaPlayer player, int width, int height) {
        view.videoWidth = width;
        view.videoHeight = height;
        if (width != 0 && height != 0) {
            view.getHolder().setFixedSize(width, height);
            view.requestLayout();
        }
    }
}
