/*
 * Stores the flag that loadFirstSessionStartState reads back, through AnalyticsStore.writeBool.
 */
package app.analytics

internal suspend fun saveFirstSessionStartState(store: AnalyticsStore, value: Boolean) {
    AnalyticsStore.writeBool(store, "first_session_start_insert_state", value)
}
