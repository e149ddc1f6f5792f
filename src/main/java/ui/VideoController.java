package ui;

import android.view.View;

/**
 * Shows and hides the controls of a video.
 */
public final class VideoController {

    public final View controls;

    public VideoController(View controls) {
        this.controls = controls;
    }

    public void updateVisibility(boolean visible) {
        controls.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
