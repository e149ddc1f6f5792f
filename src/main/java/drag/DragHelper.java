package drag;

import android.view.View;

/**
 * The drag state of a view being dragged in its parent: 0 idle, 1 dragging, 2 settling. Going idle
 * lets go of the captured view.
 */
public final class DragHelper {

    public int dragState;
    /** The view being dragged or settling, or null when idle. */
    public View capturedView;

    public void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            if (state == 0) {
                capturedView = null;
            }
        }
    }
}
