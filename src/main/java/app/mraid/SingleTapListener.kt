/*
 * Records single taps for MraidController: open checks tapped and then resets it, and
 * lastTapTimeMs keeps the wall-clock time of the latest tap.
 */
package app.mraid

import android.view.GestureDetector
import android.view.MotionEvent

internal class SingleTapListener : GestureDetector.SimpleOnGestureListener() {

    var tapped = false

    @Volatile
    var lastTapTimeMs: Long = 0L
        private set

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapped = true
        lastTapTimeMs = System.currentTimeMillis()
        return super.onSingleTapUp(e)
    }
}
