/*
 * When used by a GestureDetector, reports scroll events as handled and leaves every other gesture
 * at the SimpleOnGestureListener defaults.
 */
package app.mraid;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollIgnoringListener extends GestureDetector.SimpleOnGestureListener {
    // Consumes every scroll gesture.
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
