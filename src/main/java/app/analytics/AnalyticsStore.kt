package app.analytics

import ai.cyrelio.analytics.data.room.DTAnalyticsDB
import android.content.Context
import app.database.Dispatcher
import app.runner.TaskRunner
import kotlinx.coroutines.launch

class AnalyticsStore(context: Context) {

    lateinit var cachedValue: String

    /** The account id, once loadAccountId has read it. */
    var lastValue: String? = null

    val store: PropertyStore?

    init {
        val applicationContext = context.applicationContext
        val propertyStore = PropertyStore()
        // Shared database instance, created once under the database lock
        val database = DTAnalyticsDB.m ?: synchronized(DTAnalyticsDB.l) {
            // The second check runs under the lock, so a thread that waited while another thread
            // built and stored the database reuses that one instead of building a second.
            DTAnalyticsDB.m ?: Dispatcher.buildDatabase(applicationContext).also { DTAnalyticsDB.m = it }
        }
        propertyStore.analyticsDb = database
        propertyStore.pendingCount = -1
        store = propertyStore
    }

    /**
     * A missing value, an empty one and the literal text "null" all come back as "", so callers
     * see a single empty result for each of them.
     */
    suspend fun readString(key: String): String =
        store?.read(key).let { if (it.isNullOrEmpty() || it == "null") "" else it }

    fun saveAsync(props: String) {
        val scope = TaskRunner.get()
        scope.launch {
            // This assignment runs inside the launched coroutine, so cachedValue stays
            // uninitialized until that coroutine has run, and reading it before then throws.
            cachedValue = props
        }
    }

    companion object {
        var instance: AnalyticsStore? = null
        internal val lock = Dispatcher(7)

        suspend fun readFlag(analytics: AnalyticsStore, key: String): Boolean {
            val raw = analytics.store?.read(key)
            // Only the exact text "true" gives true; "TRUE", "1", missing or empty values all give
            // false.
            return if (raw.isNullOrEmpty()) false else raw == "true"
        }

        suspend fun writeValue(analytics: AnalyticsStore, key: String, value: String) {
            analytics.store?.write(key, value)
        }

        /**
         * Falls back to 0 for missing, empty, "null" or unparsable text, so "12x" gives 0L while
         * "12" gives 12L.
         */
        suspend fun readLong(analytics: AnalyticsStore, key: String): Long =
            analytics.store?.read(key).let { value ->
                if (value.isNullOrEmpty() || value == "null") 0L else value.toLongOrNull() ?: 0L
            }

        suspend fun writeBool(analytics: AnalyticsStore, key: String, value: Boolean) {
            // Concatenation stores "true" or "false", the form readFlag reads back.
            analytics.store?.write(key, "" + value)
        }
    }
}
