package app.analytics

import diagnostics.ErrorLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * returns null without touching the database when there is no store handle; otherwise resumes with
 * Unit even if deletion throws
 */
internal suspend fun insertEvents(store: AnalyticsStore, eventIds: List<*>): Unit? {
    val handle = store.store ?: return null
    return suspendCoroutine { continuation ->
        try {
            handle.analyticsDb?.u()?.deleteEvents(eventIds)
            // one decrement per call, not per id, and never from zero
            if (handle.pendingCount != 0) {
                handle.pendingCount -= 1
            }
        } catch (e: Exception) {
            // the message is read but not recorded
            ErrorLog.instance.let { e.message }
        }
        continuation.resume(Unit)
    }
}
