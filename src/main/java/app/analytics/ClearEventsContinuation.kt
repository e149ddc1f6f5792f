/*
 * Deletes all stored events and resets the pending count to zero; it returns null when there is no
 * store handle, and otherwise Unit even if the deletion throws.
 */
package app.analytics

import diagnostics.ErrorLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun clearEvents(store: AnalyticsStore): Unit? {
    val handle = store.store ?: return null
    return suspendCoroutine { continuation ->
        try {
            handle.analyticsDb?.u()?.deleteAll()
            handle.pendingCount = 0
        } catch (e: Exception) {
            // the message is read but not recorded
            ErrorLog.instance.let { e.message }
        }
        continuation.resume(Unit)
    }
}
