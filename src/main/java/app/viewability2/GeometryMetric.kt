/*
 * Passes a view only if it meets each configured geometry limit, checking shown state, alpha,
 * width and height in that order. The first failing check logs why and returns false. A null limit
 * skips its check, and so does requireShown set to false.
 */
package app.viewability2

import android.view.View
import io.bidmachine.h1_2
import logging.Logger as MetricLogger

class GeometryMetric(private val requireShown: Boolean, private val minAlphaNullable: Float?, private val minWidthNullable: Float?, private val minHeightNullable: Float?) : ViewCheck {

    companion object {
        private val logger = MetricLogger("GeometryMetric")
    }

    override fun isVisible(view: View): Boolean {
        if (requireShown && !view.isShown) {
            logger.log(null) { "Check failed: view is not shown - $view" }
            return false
        }

        val alpha = view.alpha
        // For example, alpha 0.4 against a limit of 0.5 fails, while an alpha equal to the limit
        // passes.
        if (minAlphaNullable != null && alpha < minAlphaNullable) {
            logger.log(null) { "Check failed: view alpha is too low ($alpha / $minAlphaNullable) - $view" }
            return false
        }

        // Pixel sizes converted to dp, rounded
        val width = (view.width / h1_2.V0(view.context).density + 0.5f).toInt()
        if (minWidthNullable != null && width < minWidthNullable) {
            logger.log(null) { "Check failed: view width is too small ($width / $minWidthNullable) - $view" }
            return false
        }

        val height = (view.height / h1_2.V0(view.context).density + 0.5f).toInt()
        if (minHeightNullable != null && height < minHeightNullable) {
            logger.log(null) { "Check failed: view height is too small ($height / $minHeightNullable) - $view" }
            return false
        }

        return true
    }
}
