package overlay;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel that holds views laid over others, each placed by its own layout parameters.
 */
public final class OverlayPanel extends FrameLayout {

    public OverlayPanel(Context context) {
        super(context);
    }
}
