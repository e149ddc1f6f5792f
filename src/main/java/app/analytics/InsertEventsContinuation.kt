package app.analytics

import app.storage.EventRecord
import diagnostics.ErrorLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * returns null without touching the database when there is no store handle; otherwise resumes with
 * Unit even if an insert throws
 */
internal suspend fun insertEvents(store: AnalyticsStore, events: List<EventRecord>): Unit? {
    val handle = store.store ?: return null
    return suspendCoroutine { continuation ->
        try {
            events.forEach { handle.analyticsDb?.u()?.insertEvent(it) }
            // the count grows by the events stored, once it is known (not -1)
            if (handle.pendingCount >= 0) {
                handle.pendingCount += events.size
            }
        } catch (e: Exception) {
            // the message is read but not recorded
            ErrorLog.instance.let { e.message }
        }
        continuation.resume(Unit)
    }
}
