/*
 * Runs queryEventIds(analyticsStore, 10) asynchronously in the runner's scope and suspends until
 * its result arrives.
 */
package app.util

import app.analytics.queryEventIds
import app.runner.TaskRunner as ServiceLocator
import kotlinx.coroutines.async

suspend fun WebBridge.cacheWarmup(): Any? {
    val store = analyticsStore
    val deferred = ServiceLocator.get().async { queryEventIds(store, 10) }
    return deferred.await()
}
