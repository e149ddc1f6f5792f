/*
 * Loads event ids through loadEvents(maxCount) and joins them into a bracketed, comma-separated
 * list, with each id passed through DbHandle.formatEntry; it returns null when there is no store
 * handle.
 */
package app.analytics

import diagnostics.ErrorLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun queryEventIds(store: AnalyticsStore, maxCount: Int): String? {
    val handle = store.store ?: return null
    return suspendCoroutine { continuation ->
        val builder = StringBuilder()
        var ids: Array<String>? = null
        builder.append("[")
        try {
            val events = handle.analyticsDb?.u()
            if (events != null) {
                ids = events.loadEvents(maxCount)
            }
            if (ids != null) {
                val size = ids!!.size
                for (i in 0 until size) {
                    builder.append(DbHandle.formatEntry(ids!![i]))
                    builder.append(if (i != size - 1) "," else "")
                }
            }
        } catch (e: Exception) {
            // the message is read but not recorded
            ErrorLog.instance.let { e.message }
        } finally {
            // This sits in finally so the list always closes: ids x and y give "[f(x),f(y)]", and
            // no database or no ids give "[]".
            builder.append("]")
        }
        continuation.resume(builder.toString())
    }
}
