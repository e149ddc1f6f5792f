/*
 * Couples one Tracker per configured tracker with a visibility check on a weakly held view.
 * Stopping runs under a lock: it clears the running flag, detaches the visibility check from the
 * view if the view still exists, stops every tracker, then clears the paused flag.
 */
package app.viewability

import android.view.View
import app.compose.internal.ViewLogAction
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import listeners.ViewabilityListener
import logging.Logger
import params.ViewabilityTrackerParams
import tracking.Tracker
import util.removePreDrawListener
import visibility.VisibilityCheck

class ViewabilityTracker(
    viewabilityTrackerParams: ViewabilityTrackerParams,
    private val listener: ViewabilityListener
) {
    private val logger = Logger("ViewabilityTracker")
    private val lock = Any()
    /**
     * Each config yields one Tracker whose callback holds this instance; an empty config list
     * yields no trackers.
     */
    private val trackers = viewabilityTrackerParams.trackerConfigs.map { config ->
        Tracker(config, TrackerCallback(this))
    }
    private val visibilityCheck = VisibilityCheck(this, 1)

    private val running = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)

    private val trackersSnapshot = CopyOnWriteArrayList(trackers)

    /**
     * Held weakly so the view can be collected; stop() then skips detaching and logging.
     */
    var viewRef: WeakReference<View>? = null

    fun stop() {
        synchronized(lock) {
            running.set(false)
            // Stop watching the tracked view, if it is still alive
            viewRef?.get()?.also {
                logger.log(null) {
                    ViewLogAction.StopWatching(it)
                }
                removePreDrawListener(it, visibilityCheck)
            }
            trackers.forEach { it.stop() }

            paused.set(false)
        }
    }
}
