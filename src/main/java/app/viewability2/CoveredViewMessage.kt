package app.viewability2

import android.view.View
import kotlin.jvm.internal.f0_2

/**
 * The message is only formed when invoke runs. The covered percent is shown against
 * threshold.percent.
 */
class CoveredViewMessage(private val coveredPercent: Float, private val threshold: ViewInfo, private val overlapInfo: f0_2, private val overlappingView: View) : () -> String {
    override fun invoke(): String =
        "Check failed: view is covered by another view (${coveredPercent}% / ${threshold.percent}%) - ${overlapInfo.a}, overlapping view - $overlappingView)"
}
