/*
 * Reads the long stored under "latest_net_time" through AnalyticsStore.readLong, as Any.
 */
package app.analytics

internal suspend fun loadLatestNetTime(store: AnalyticsStore): Any = AnalyticsStore.readLong(store, "latest_net_time")
