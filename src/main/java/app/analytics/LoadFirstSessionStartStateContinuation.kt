/*
 * Reads the flag that saveFirstSessionStartState writes, through AnalyticsStore.readFlag, as Any.
 */
package app.analytics

internal suspend fun loadFirstSessionStartState(store: AnalyticsStore): Any = AnalyticsStore.readFlag(store, "first_session_start_insert_state")
