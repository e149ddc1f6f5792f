package ui;

import android.content.Context;
import android.view.View;

/**
 * A view drawn over a video.
 */
public final class OverlayView extends View {

    public OverlayView(Context context) {
        super(context);
    }
}
