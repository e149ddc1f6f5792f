/*
 * Checks only window focus, and only when states contains HAS_WINDOW_FOCUS. Any other states, or
 * an empty list, always pass.
 */
package app.viewability2

import android.view.View
import logging.Logger as MetricLogger

class LifecycleMetric2(private val states: List<ViewState>) : ViewCheck {

    companion object {
        private val logger = MetricLogger("LifecycleMetric")
    }

    override fun isVisible(view: View): Boolean {
        val isFocused = if (states.contains(ViewState.HAS_WINDOW_FOCUS)) view.hasWindowFocus() else true
        if (!isFocused) {
            logger.log(null) { "Check failed: view has no window focus - $view" }
        }
        return isFocused
    }
}
