package behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Moves a header view up and down by an offset; a fling runs on the scroller, one frame at a time.
 */
public class FlingHeaderBehavior<V extends View> {

    /** The running fling, or null before the first. */
    public OverScroller scroller;
    /** How far the header is moved from its laid-out top, in px. */
    public int offset;

    /**
     * Moves the header to newOffset, kept between minOffset and maxOffset; returns how far it
     * moved, with the opposite sign (the scroll consumed).
     */
    public int scrollTo(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        int clamped = Math.max(minOffset, Math.min(maxOffset, newOffset));
        int consumed = offset - clamped;
        if (consumed != 0) {
            header.offsetTopAndBottom(clamped - offset);
            offset = clamped;
        }
        return consumed;
    }
}
