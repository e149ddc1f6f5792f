package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch is held near its edge; e_2 action 6 is one animation frame of it.
 */
public final class EdgeScrollAnimator {

    /** The list scrolled; also the view whose touch is cancelled once scrolling starts. */
    public final ListView listView;
    public final View targetView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean running;
    /** The ramp restarts from the current time on the next frame. */
    public boolean needsReset;
    /** The target view gets one ACTION_CANCEL before the first scroll step. */
    public boolean needsCancel;

    public EdgeScrollAnimator(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /** True while the ramp has a direction that the list can still scroll in. */
    public boolean shouldAnimate() {
        float velocity = scroller.velocity;
        return velocity != 0.0f && listView.canScrollList(velocity > 0.0f ? 1 : -1);
    }
}
