/*
 * Returns lastValue, or reads "account_id" once and caches it there first.
 */
package app.analytics

internal suspend fun loadAccountId(store: AnalyticsStore): String {
    val handle = store.lastValue ?: store.readString("account_id").also { value ->
        store.lastValue = value
    }
    return handle ?: ""
}
