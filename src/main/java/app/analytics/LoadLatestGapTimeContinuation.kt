/*
 * Reads the long stored under "latest_gap_time" through AnalyticsStore.readLong, as Any.
 */
package app.analytics

internal suspend fun loadLatestGapTime(store: AnalyticsStore): Any = AnalyticsStore.readLong(store, "latest_gap_time")
