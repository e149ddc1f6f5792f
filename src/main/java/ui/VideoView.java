package ui;

import android.content.Context;
import android.widget.FrameLayout;

import resource.Releasable;

/**
 * A view that shows a video; its player is released with it.
 */
public final class VideoView extends FrameLayout {

    /** Null when none, and after release. */
    public Releasable player;

    public VideoView(Context context) {
        super(context);
    }

    public void release() {
        Releasable current = player;
        player = null;
        if (current != null) {
            current.release();
        }
    }
}
