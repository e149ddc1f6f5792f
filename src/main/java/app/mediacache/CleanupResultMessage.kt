/*
 * Returns a lambda that reads the removed count only when invoked, so later increments show.
 */
package app.mediacache

import kotlin.jvm.internal.Ref

internal fun CleanupResultMessage(
    removedCount: Ref.IntRef,
    kind: Int,
) = {
    when(kind) {
        0 -> "Cleanup is finished, total removed count: ${removedCount.element}"
        else -> "Cleanup unused files completed, removed count: ${removedCount.element}"
    }
}
