/*
 * Builds the failure text only when invoked, printing coveredPercent against threshold.percent,
 * then overlapInfo's element and the overlapping view.
 */
package app.viewability2

import android.view.View
import kotlin.jvm.internal.Ref

class CoveredViewMessage(private val coveredPercent: Float, private val threshold: ViewInfo, private val overlapInfo: Ref.ObjectRef<*>, private val overlappingView: View) : () -> String {
    override fun invoke(): String =
        "Check failed: view is covered by another view (${coveredPercent}% / ${threshold.percent}%) - ${overlapInfo.element}, overlapping view - $overlappingView)"
}
